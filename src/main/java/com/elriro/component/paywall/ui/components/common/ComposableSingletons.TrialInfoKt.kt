/*
 * Builds a sample TrialInfo from the trial_info string-array resource, with 20dp horizontal
 * padding and a no-op click handler. A second lambda shows it in a full-width Surface.
 */
package com.elriro.component.paywall.ui.components.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.unit.dp

import com.elriro.component.paywall.ui.R

@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$TrialInfoKt` {
  /**
   * The padding applies inside lambda_2's full-width Surface, so the items are inset 20dp from
   * each side.
   */
  internal val lambda_1: @Composable () -> Unit = @Composable {
        TrialInfo(
            modifier = Modifier.padding(horizontal = 20.dp),
            items = stringArrayResource(
                R.array.trial_info
            ),
            onTrialInfoClick = {}
        )
    }

  internal val lambda_2: @Composable () -> Unit = @Composable {
        // Uses lambda_1 by reference, so any change made there shows up here.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            content = `ComposableSingletons$TrialInfoKt`.lambda_1
        )
    }
}
