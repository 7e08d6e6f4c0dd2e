/*
 * Holds two fixed FollowingButton composables, one not following and one following, each with a
 * no-op click handler. Each getter returns the same lambda instance on every call.
 */
package com.elriro.component.followings.ui.compose

import androidx.compose.runtime.Composable
import com.elriro.uikit.compose.component.button.FollowingButton

private val followButtonLambda1 = @Composable {
    FollowingButton(following = false) {}
}

private val followButtonLambda2 = @Composable {
    FollowingButton(following = true) {}
}

internal object FollowButtonComposableSingletons {
    val lambda1: @Composable () -> Unit
        get() = followButtonLambda1

    @Suppress("TestFunctionName")
    val lambda2: @Composable () -> Unit
        get() = followButtonLambda2
}
