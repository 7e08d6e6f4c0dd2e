/*
 * Provides four ready-made composable lambdas that draw DailyVideosCard. lambda_1 and lambda_3
 * draw the card alone, and lambda_2 and lambda_4 draw those same lambdas inside a full-width
 * Surface. Because the Surface lambdas read lambda_1 and lambda_3 only when they compose,
 * reassigning either var changes what the Surface versions show.
 */
package com.elriro.component.paywall.ui.components.v1

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$DailyVideosCardKt` {
    internal var lambda_1: @Composable () -> Unit = composableLambdaInstance(
        key = 128807539,
        tracked = false,
        block = @Composable {
            // The two positional arguments are horizontal and vertical padding, giving 20dp on the
            // left and right and 10dp on the top and bottom.
            DailyVideosCard(
                modifier = androidx.compose.ui.Modifier.padding(20.dp, 10.dp)
            )
        }
    ) as @Composable () -> Unit

    internal var lambda_2: @Composable () -> Unit = composableLambdaInstance(
        key = -2090805970,
        tracked = false,
        block = @Composable {
            // The card's padding is applied inside the Surface, so the Surface itself spans the
            // full available width.
            Surface(
                modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                content = `ComposableSingletons$DailyVideosCardKt`.lambda_1
            )
        }
    ) as @Composable () -> Unit

    internal var lambda_3: @Composable () -> Unit = composableLambdaInstance(
        key = 154143731,
        tracked = false,
        block = @Composable {
            DailyVideosCard(
                modifier = androidx.compose.ui.Modifier.padding(20.dp, 10.dp)
            )
        }
    ) as @Composable () -> Unit

    internal var lambda_4: @Composable () -> Unit = composableLambdaInstance(
        key = -2065469778,
        tracked = false,
        block = @Composable {
            // This repeats lambda_2's layout but wraps lambda_3, so each pair of lambdas can be
            // changed independently.
            Surface(
                modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                content = `ComposableSingletons$DailyVideosCardKt`.lambda_3
            )
        }
    ) as @Composable () -> Unit
}
