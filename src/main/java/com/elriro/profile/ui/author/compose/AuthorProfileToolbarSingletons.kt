/*
 * Holds one composable lambda that draws the author toolbar from DummyValues sample data, with an
 * empty edit-appeal handler.
 */
package com.elriro.profile.ui.author.compose

import androidx.compose.runtime.Composable
import com.elriro.profile.ui.compose.util.DummyValues

@Suppress("unused")
object AuthorProfileToolbarSingletons {
    internal val lambda1: @Composable () -> Unit =
        {
            AuthorProfileToolbar(
                onEditProfileAppealClick = {},
                authorProfileData = DummyValues().authorProfileData.copy(isSubscribed = true)
            )
        }
}
