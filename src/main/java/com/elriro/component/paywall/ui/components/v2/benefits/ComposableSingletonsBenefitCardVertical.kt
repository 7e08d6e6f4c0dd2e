/*
 * Holds four shared composable lambdas that draw BenefitCardVertical for the first entry of
 * benefitsGrid in two setups. lambda_1 and lambda_3 draw the card with 10 dp padding, passing
 * false and true as the third argument. lambda_2 wraps lambda_1 in a Surface fixed at 174 dp wide.
 * lambda_4 wraps lambda_3 in a full-width Surface. Every lambda follows the same pattern: it skips
 * when allowed, and otherwise runs its body between trace events keyed by its own number.
 */
package com.elriro.component.paywall.ui.components.v2.benefits

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elriro.component.paywall.ui.models.benefitsGrid

object `ComposableSingletons$BenefitCardVerticalKt` {
  /**
   * Draws the card variant that receives false as its third argument, and is used only as the
   * content of lambda_2.
   */
  internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
    924703343,
    false,
  ) { composer: Composer, changed: Int ->
    // Nothing changed and the composer allows skipping.
    if ((changed and 0xb) == 2 && composer.skipping) {
      // Skipping keeps the card from the previous composition instead of drawing it again.
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
          924703343,
          changed,
          -1,
          "com.elriro.component.paywall.ui.components.v2.benefits.ComposableSingletons\$BenefitCardVerticalKt.lambda-1.<anonymous> (BenefitCardVertical.kt:130)",
        )
      }
      // first() throws NoSuchElementException on an empty benefitsGrid, so this body needs at
      // least one grid entry.
      BenefitCardVertical(Modifier.padding(10.dp), benefitsGrid.first(), false, composer, 6, 4)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function2<Composer, Int, Unit>

  internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
    2054946708,
    false,
  ) { composer: Composer, changed: Int ->
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
          2054946708,
          changed,
          -1,
          "com.elriro.component.paywall.ui.components.v2.benefits.ComposableSingletons\$BenefitCardVerticalKt.lambda-2.<anonymous> (BenefitCardVertical.kt:129)",
        )
      }
      // The fixed 174 dp width constrains lambda_1 to a narrow column, unlike the full-width
      // Surface in lambda_4.
      Surface(
        modifier =
        Modifier
          .width(174.dp),
        content = `ComposableSingletons$BenefitCardVerticalKt`.lambda_1,
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function2<Composer, Int, Unit>

  /**
   * Draws the same first grid entry as lambda_1, but passes true as the third argument. It is used
   * only as the content of lambda_4.
   */
  internal var lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -1039128265,
    false,
  ) { composer: Composer, changed: Int ->
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
          -1039128265,
          changed,
          -1,
          "com.elriro.component.paywall.ui.components.v2.benefits.ComposableSingletons\$BenefitCardVerticalKt.lambda-3.<anonymous> (BenefitCardVertical.kt:143)",
        )
      }
      // Like lambda_1, this body depends on benefitsGrid having at least one element, because
      // first() throws on an empty list.
      BenefitCardVertical(Modifier.padding(10.dp), benefitsGrid.first(), true, composer, 390, 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function2<Composer, Int, Unit>

  internal var lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(
    1925521052,
    false,
  ) { composer: Composer, changed: Int ->
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
          1925521052,
          changed,
          -1,
          "com.elriro.component.paywall.ui.components.v2.benefits.ComposableSingletons\$BenefitCardVerticalKt.lambda-4.<anonymous> (BenefitCardVertical.kt:142)",
        )
      }
      // The only difference from lambda_2 is the layout: this Surface fills the available width
      // and nests the true variant, lambda_3.
      Surface(
        modifier =
        Modifier
          .fillMaxWidth(),
        content = `ComposableSingletons$BenefitCardVerticalKt`.lambda_3,
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  } as Function2<Composer, Int, Unit>

}
