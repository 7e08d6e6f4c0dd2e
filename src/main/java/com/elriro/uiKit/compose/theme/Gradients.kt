/*
 * Shared gradient brushes: a diagonal golden one and a top-to-bottom purple one.
 */
package com.elriro.uikit.compose.theme

import androidx.compose.ui.graphics.Brush

object Gradients {
    val golden = Brush.linearGradient(listOf(Gold800, gold400, Gold300))
    val purple950To500 = Brush.verticalGradient(listOf(Purple950, Purple500))
}
