/*
 * Holds two shared composable lambdas that draw a horizontal benefit card. lambda_2 lays out a
 * full-width Surface and hands it lambda_1 as its content. lambda_1 draws BenefitCardHorizontal
 * with 10 dp padding for the last entry of benefitsHorizontalList. Each lambda either skips to its
 * group end or runs its body between trace start and end events that carry its own key.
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
import com.elriro.component.paywall.ui.models.benefitsHorizontalList

object `ComposableSingletons$BenefitCardHorizontalKt` {
  internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
    107032052,
    false,
  ) { composer: Composer, changed: Int ->
    // Nothing changed and the composer allows skipping.
    if ((changed and 0xb) == 2 && composer.skipping) {
      // Skipping keeps the output of the previous composition in place, so the card is not drawn
      // again.
      composer.skipToGroupEnd()
    } else {
      // Start and end events are both gated on isTraceInProgress, so nothing is recorded when
      // tracing is off.
      if (isTraceInProgress()) {
        traceEventStart(
          107032052,
          changed,
          -1,
          "com.elriro.component.paywall.ui.components.v2.benefits.ComposableSingletons\$BenefitCardHorizontalKt.lambda-1.<anonymous> (BenefitCardHorizontal.kt:83)",
        )
      }
      // last() throws NoSuchElementException when benefitsHorizontalList is empty, so the list
      // needs at least one item for this body to run.
      BenefitCardHorizontal(Modifier.padding(10.dp), benefitsHorizontalList.last(), composer, 6, 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function2<Composer, Int, Unit>

  internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -1875544081,
    false,
  ) { composer: Composer, changed: Int ->
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
          -1875544081,
          changed,
          -1,
          "com.elriro.component.paywall.ui.components.v2.benefits.ComposableSingletons\$BenefitCardHorizontalKt.lambda-2.<anonymous> (BenefitCardHorizontal.kt:82)",
        )
      }
      // The field lambda_1 is read each time this body runs, so this Surface always shows whatever
      // lambda that field holds at that moment.
      Surface(
        modifier =
        Modifier
          .fillMaxWidth(),
        content = `ComposableSingletons$BenefitCardHorizontalKt`.lambda_1,
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function2<Composer, Int, Unit>

}
