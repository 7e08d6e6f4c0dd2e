package com.elriro.component.followings.ui.compose

import androidx.compose.runtime.Composable
import com.elriro.component.profile.author_lite.domain.AuthorLiteData

@Suppress("TestFunctionName")
private val followingItemLambda1 = @Composable {
    // One item built from AuthorLiteData.empty() with only username and name overridden, so
    // every other field keeps the empty() default.
    FollowingItem(
        data = AuthorLiteData.empty().copy(
            username = "ofdkfdok",
            name = "fdokj",
        ),
        onItemClick = {},
        onFollowClick = {}
    )
}

internal object FollowingItemComposableSingletons {
    @Suppress("TestFunctionName")
    val lambda1: @Composable () -> Unit
        get() = followingItemLambda1
}
