/*
 * Builds a sample Faq from the faq_questions string-array resource with a no-op click handler, and
 * adds a second lambda that shows it in a full-width Surface.
 */
package com.elriro.component.paywall.ui.components.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource

import com.elriro.component.paywall.ui.R

@Suppress("ktlint:standard:function-naming")
internal object `ComposableSingletons$FaqKt` {
  /**
   * stringArrayResource reads the array from the resources of the current composition, so this
   * lambda works only while it is being composed.
   */
  internal val lambda_1: @Composable () -> Unit = @Composable {
        Faq(
            onClick = {},
            items = stringArrayResource(
                R.array.faq_questions
            )
        )
    }

  internal val lambda_2: @Composable () -> Unit = @Composable {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            content = `ComposableSingletons$FaqKt`.lambda_1
        )
    }
}
