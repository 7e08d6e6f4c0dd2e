/*
 * Provides two identical sample setups of TermsPolicyAgreement with an empty action. Each is
 * followed by a lambda that places it in a full-width Surface by reference.
 */
package com.elriro.component.paywall.ui.components.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$TermsPolicyAgreementKt` {
  /**
   * The action does nothing, so taps on this sample have no effect.
   */
  internal val lambda_1: @Composable () -> Unit = @Composable {
        TermsPolicyAgreement(
            action = {}
        )
    }

  internal val lambda_2: @Composable () -> Unit = @Composable {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            content = `ComposableSingletons$TermsPolicyAgreementKt`.lambda_1
        )
    }

  /**
   * Same call as lambda_1, but lambda_4 wraps this lambda rather than lambda_1.
   */
  internal val lambda_3: @Composable () -> Unit = @Composable {
        TermsPolicyAgreement(
            action = {}
        )
    }

  internal val lambda_4: @Composable () -> Unit = @Composable {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            content = `ComposableSingletons$TermsPolicyAgreementKt`.lambda_3
        )
    }
}
