/*
 * Holds composable lambdas that draw SubscriptionTypes from a three-item list derived from
 * DummyValues.subscriptionInfo, using no-op buy handling. lambda1 builds the list and chooses the
 * selected item. lambda2 places lambda1 as Surface content at full width and 220dp height.
 */
package com.elriro.component.paywall.ui.components.common.subscriptionTypes

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elriro.component.paywall.domain.subscription.info.Benefit
import com.elriro.component.paywall.ui.util.DummyValues
import com.elriro.uikit.compose.theme.purple800

@Suppress("ktlint:standard:class-naming")
object SubscriptionTypesComposableSingletons {
    /**
     * The first item overrides price to "12" and benefit to 56, and the other two differ only in
     * title. The copy with title "fff" given as subscriptionInfo equals the second list item under
     * data-class equality.
     */
    internal val lambda1 = @Composable {
        // Named and positional arguments can be mixed here only because each named argument sits
        // at its declared position. The trailing null therefore fills the sixth parameter.
        SubscriptionTypes(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
            subscriptionInfos = listOf(
                DummyValues.subscriptionInfo.copy(
                    priceInfo = DummyValues.subscriptionInfo.priceInfo.copy(price = "12"),
                    benefit = Benefit(value = 56)
                ),
                DummyValues.subscriptionInfo.copy(title = "fff"),
                DummyValues.subscriptionInfo.copy(title = "fff2")
            ),
            subscriptionInfo = DummyValues.subscriptionInfo.copy(
                title = "fff",
            ),
            onCardBuy = {},
            isActive = true,
            null
        )
    }

    /**
     * Subtracting the list's 10dp vertical padding on each side from the fixed 220dp height leaves
     * 200dp for the cards.
     */
    internal val lambda2: @Composable () -> Unit = @Composable {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(220.dp),
            color = purple800,
            content = lambda1
        )
    }
}
