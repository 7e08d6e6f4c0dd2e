/*
 * Holds two shared composable lambdas that draw BenefitsList. lambda_2 places a full-width Surface
 * and hands it lambda_1 as its content. lambda_1 draws the list with 20 dp of padding on every
 * side. Each lambda skips when nothing changed and skipping is allowed. Otherwise it runs its body
 * between trace start and end events guarded by isTraceInProgress.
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

object `ComposableSingletons$BenefitsListKt` {
  internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -512638974,
    false,
  ) { composer: Composer, changed: Int ->
    // Nothing changed and the composer allows skipping.
    if ((changed and 0xb) == 2 && composer.skipping) {
      // Skipping keeps the list drawn in the previous composition.
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
          -512638974,
          changed,
          -1,
          "com.elriro.component.paywall.ui.components.v2.benefits.ComposableSingletons\$BenefitsListKt.lambda-1.<anonymous> (BenefitsList.kt:37)",
        )
      }
      // The list receives only a modifier, so the items it shows are decided inside BenefitsList,
      // not here. The single padding value applies 20 dp on all four sides.
      BenefitsList(Modifier.padding(20.dp), composer, 6, 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function2<Composer, Int, Unit>

  internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
    1562714813,
    false,
  ) { composer: Composer, changed: Int ->
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
          1562714813,
          changed,
          -1,
          "com.elriro.component.paywall.ui.components.v2.benefits.ComposableSingletons\$BenefitsListKt.lambda-2.<anonymous> (BenefitsList.kt:36)",
        )
      }
      // lambda_1 is read from the field each time this body runs, so whatever that field holds at
      // that moment is drawn inside the full-width Surface.
      Surface(
        modifier =
        Modifier
          .fillMaxWidth(),
        content = `ComposableSingletons$BenefitsListKt`.lambda_1,
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function2<Composer, Int, Unit>

}
