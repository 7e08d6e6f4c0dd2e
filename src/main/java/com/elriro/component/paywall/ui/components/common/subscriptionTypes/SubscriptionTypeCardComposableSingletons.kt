/*
 * Holds composable lambdas that draw SubscriptionTypeCard from DummyValues data with empty
 * callbacks, in one inactive and one active version. Each wrapper lambda passes a card lambda as
 * the content of a fixed-width purple800 Surface, so a change to a card lambda also changes its
 * wrapped form.
 */
package com.elriro.component.paywall.ui.components.common.subscriptionTypes

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elriro.component.paywall.domain.subscription.info.Benefit
import com.elriro.component.paywall.ui.util.DummyValues
import com.elriro.uikit.compose.theme.purple800

@Suppress("ktlint:standard:class-naming")
object SubscriptionTypeCardComposableSingletons {
    /**
     * Inactive card: only benefit is replaced, with Benefit(value = 54), and every other field
     * comes from DummyValues.subscriptionInfo. Because the callbacks are empty, taps do nothing.
     */
    internal val lambda1 = @Composable {
        SubscriptionTypeCard(
            subscriptionInfo = DummyValues.subscriptionInfo.copy(benefit = Benefit(value = 54)),
            modifier = Modifier.padding(10.dp),
            isActive = false,
            onCardDetailsClick = {},
            onCardSelect = {},
            onCardBuy = {}
        )
    }

    /**
     * Limits the inactive card to 120dp on purple800. The card's 10dp padding on each side leaves
     * at most 100dp for its content.
     */
    internal val lambda2: @Composable () -> Unit = @Composable {
        Surface(
            modifier = Modifier.width(120.dp),
            color = purple800,
            content = lambda1
        )
    }

    /**
     * Active version of lambda1. It uses DummyValues.subscriptionInfo unchanged, so it shows
     * whatever benefit that value holds.
     */
    internal val lambda3 = @Composable {
        SubscriptionTypeCard(
            subscriptionInfo = DummyValues.subscriptionInfo,
            modifier = Modifier.padding(10.dp),
            isActive = true,
            onCardDetailsClick = {},
            onCardSelect = {},
            onCardBuy = {}
        )
    }

    /**
     * Same wrapper as lambda2 but 123dp wide, which leaves the active card at most 103dp after its
     * padding.
     */
    internal val lambda4: @Composable () -> Unit = @Composable {
        Surface(
            modifier = Modifier.width(123.dp),
            color = purple800,
            content = lambda3
        )
    }
}
