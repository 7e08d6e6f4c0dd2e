package com.elriro.component.followings.ui.compose

import androidx.compose.runtime.Composable
import com.elriro.component.profile.author_lite.domain.AuthorLiteData

private val followingScreenContentLambda1 = @Composable {
    // Three entries, and only the first is marked followed, so both follow-button states appear in
    // one list. All other fields come from AuthorLiteData.empty().
    FollowingScreenContent(
        followings = listOf(
            AuthorLiteData.empty().copy(
                nickName = "idofjf",
                caption = "dofpk",
                followed = true,
            ),
            AuthorLiteData.empty().copy(
                nickName = "fasd",
                caption = "dsdssd",
            ),
            AuthorLiteData.empty().copy(
                nickName = "assaasas",
                caption = "new",
            ),
        ),
        onClickBack = {},
        onItemClick = {},
        onClickFollow = {},
        title = "eius"
    )
}

internal object FollowingScreenContentComposableSingletons {
    @Suppress("TestFunctionName")
    val lambda1: @Composable () -> Unit
        get() = followingScreenContentLambda1
}
