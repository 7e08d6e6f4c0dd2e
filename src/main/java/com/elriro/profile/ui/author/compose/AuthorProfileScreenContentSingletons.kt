/*
 * Holds one composable lambda that draws the author screen content from DummyValues sample data,
 * with every callback left as an empty block.
 */
package com.elriro.profile.ui.author.compose

import androidx.compose.runtime.Composable
import com.elriro.profile.ui.compose.util.DummyValues

@Suppress("unused")
object AuthorProfileScreenContentSingletons {
    /**
     * A new DummyValues instance is built each time this lambda runs, and the empty handlers make
     * taps and dialog confirmations do nothing.
     */
    internal val lambda1: @Composable () -> Unit =
        {
            AuthorScreenContent(
                DummyValues().authorProfileData,
                onAppealClick = { },
                onDonateClick = {},
                onSubscribeClick = { },
                onUnSubscribeClick = { },
                onSubscribersClick = { },
                onDeletePublicationDialogConfirmed = {},
            )
        }
}
