package com.elriro.component.followings.ui.compose

import androidx.compose.runtime.Composable
import com.elriro.component.profile.author_lite.domain.AuthorLiteData

/**
 * Builds one FollowingScreenContent with three fixed authors, a fixed title and no-op callbacks,
 * and exposes it through a getter that returns the same lambda. Every author starts from
 * AuthorLiteData.empty(). Only the first sets following to true; the other two keep the empty()
 * default.
 */
private val followingScreenContentLambda1 = @Composable {
    FollowingScreenContent(
        list = listOf(
            AuthorLiteData.empty().copy(
                username = "idofjf",
                name = "dofpk",
                following = true,
            ),
            AuthorLiteData.empty().copy(
                username = "fasd",
                name = "dsdssd",
            ),
            AuthorLiteData.empty().copy(
                username = "assaasas",
                name = "new",
            ),
        ),
        onNavigateBack = {},
        onItemClick = {},
        onFollowClick = {},
        title = "eius"
    )
}

internal object FollowingScreenContentComposableSingletons {
    @Suppress("TestFunctionName")
    val lambda1: @Composable () -> Unit
        get() = followingScreenContentLambda1
}
