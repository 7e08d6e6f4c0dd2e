/*
 * Holds two shared composable lambdas that draw BenefitsGrid. lambda_2 places a full-width Surface
 * and passes lambda_1 as its content. lambda_1 draws the grid with 20 dp horizontal and 10 dp
 * vertical padding. Each lambda skips when the composer allows it, and otherwise wraps its body in
 * trace events only while tracing is active.
 */
package com.elriro.component.paywall.ui.components.v2.benefits

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$BenefitsGridKt` {
  internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
    317483778,
    false,
  ) { composer: Composer, changed: Int ->
    // Nothing changed and the composer allows skipping.
    if ((changed and 0xb) == 2 && composer.skipping) {
      // Skipping reuses the grid from the previous composition.
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
          317483778,
          changed,
          -1,
          "com.elriro.component.paywall.ui.components.v2.benefits.ComposableSingletons\$BenefitsGridKt.lambda-1.<anonymous> (BenefitsGrid.kt:74)",
        )
      }
      // The two padding values are applied as horizontal then vertical, giving 20 dp at the sides
      // and 10 dp at the top and bottom. The grid itself is called with only a modifier, so its
      // content comes from inside BenefitsGrid.
      BenefitsGrid(Modifier.padding(20.dp, 10.dp), composer, 6, 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function2<Composer, Int, Unit>

  internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -1902129731,
    false,
  ) { composer: Composer, changed: Int ->
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
          -1902129731,
          changed,
          -1,
          "com.elriro.component.paywall.ui.components.v2.benefits.ComposableSingletons\$BenefitsGridKt.lambda-2.<anonymous> (BenefitsGrid.kt:73)",
        )
      }
      // This Surface is the only caller of lambda_1 here. It reads that field at run time, so
      // replacing lambda_1 changes what this Surface shows.
      Surface(
        modifier =
        Modifier
          .fillMaxWidth(),
        content = `ComposableSingletons$BenefitsGridKt`.lambda_1,
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function2<Composer, Int, Unit>

}
