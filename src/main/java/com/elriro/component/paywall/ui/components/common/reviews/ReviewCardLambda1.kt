/*
 * Holds a composable that draws one ReviewCard with 10.dp padding around a fixed sample Review,
 * whose author and text are hard-coded rather than read from string resources.
 */
package com.elriro.component.paywall.ui.components.common.reviews

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.elriro.component.paywall.ui.models.Review

internal val ReviewCardLambda1: @Composable () -> Unit = {
    ReviewCard(
        Modifier.padding(10.dp),
        Review(
            author = "Jordan Blake",
            text = "There's a lot of engagement happening right within the app, and as a content creator, that's what I'm looking for."
        )
    )
}
