/*
 * Renders a scrollable subscription paywall in Compose from a PaywallScreenUiState and hands user
 * actions to caller-supplied lambdas instead of handling them itself. PaywallScreen passes its
 * arguments straight to PaywallScreenContent. PaywallScreenContent lays out a status-bar spacer, a
 * weighted scrolling column of sections and a fixed bottom confirmation bar. Which sections appear
 * depends on state: trial info only when hadSubscription() is false, premium details only when
 * premiumStatus carries a subscription, and renewal and terms text only when isPremium() is false.
 * selectedSubscription must be non-null whenever this content is composed.
 */
package com.elriro.component.paywall.ui.main.v1

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.tooling.preview.Preview

import com.elriro.component.paywall.domain.subscription.info.SubscriptionInfo
import com.elriro.component.paywall.ui.R
import com.elriro.component.paywall.ui.components.common.BottomConfirmation
import com.elriro.component.paywall.ui.components.common.Faq
import com.elriro.component.paywall.ui.components.common.TermsPolicyAgreement
import com.elriro.component.paywall.ui.components.common.TrialAndRenewalInfo
import com.elriro.component.paywall.ui.components.common.TrialInfo
import com.elriro.component.paywall.ui.components.common.premium.PremiumInfoContent
import com.elriro.component.paywall.ui.components.common.reviews.ReviewsList
import com.elriro.component.paywall.ui.components.common.subscriptionTypes.SubscriptionTypes
import com.elriro.component.paywall.ui.components.common.theme.PaywallDimens
import com.elriro.component.paywall.ui.components.common.theme.PaywallTheme
import com.elriro.component.paywall.ui.components.common.title.MainTitle
import com.elriro.component.paywall.ui.components.v1.DailyVideosCard
import com.elriro.component.paywall.ui.main.viewmodel.PaywallScreenUiState
import com.elriro.component.paywall.ui.models.getReviews
import com.elriro.uikit.compose.component.button.CustomIconButton
import com.elriro.uikit.compose.theme.Dimens
import com.elriro.uikit.compose.theme.Gradients
import com.elriro.uikit.compose.theme.gray600

/**
 * Holds no state of its own; the state and every callback reach PaywallScreenContent unchanged, so
 * layout or behavior changes belong there.
 */
@Composable
fun PaywallScreen(
    state: PaywallScreenUiState,
    onClose: () -> Unit,
    onUpgradeClick: () -> Unit,
    onUrlClick: (String) -> Unit,
    onChangeSelectedSubscriptionType: (SubscriptionInfo) -> Unit,
    onPlayStoreClick: () -> Unit
) {
    PaywallScreenContent(
        state = state,
        onChangeSelectedSubscriptionType = onChangeSelectedSubscriptionType,
        onClose = onClose,
        onUrlClick = onUrlClick,
        onPlayStoreClick = onPlayStoreClick,
        onUpgradeClick = onUpgradeClick
    )
}

@Composable
fun PaywallScreenContent(
    state: PaywallScreenUiState,
    onChangeSelectedSubscriptionType: (SubscriptionInfo) -> Unit,
    onClose: () -> Unit,
    onUpgradeClick: () -> Unit,
    onUrlClick: (String) -> Unit,
    onPlayStoreClick: () -> Unit
) {
    // One modifier gives most sections the same horizontal inset; chaining .padding onto it, as
    // MainTitle does, builds a new modifier and leaves this shared one unchanged, because Compose
    // modifiers are immutable.
    val paddingHorizontalModifier = Modifier.padding(
        horizontal = PaywallDimens.paddingHorizontalDefault
    )
    PaywallTheme {
        Surface {
            // The outer Column fills the screen behind a gradient and stacks three children: the
            // status-bar spacer, the scrolling body and the bottom bar.
            Column(modifier = Modifier.fillMaxSize().background(Gradients.purple950To500)) {
                // Reserves the status bar height so the title is not drawn under it, while the
                // gradient still extends behind the bar.
                Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
                // weight(1f) gives the scrolling column only the height left after the spacer and
                // BottomConfirmation are measured, so the bottom bar stays on screen while this
                // body scrolls.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(space = PaywallDimens.spacingMedium),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The Box overlays the close button on the title; TopEnd alignment pins the
                    // button to the corner whatever the title's height.
                    Box {
                        MainTitle(
                            state = state,
                            modifier = paddingHorizontalModifier.padding(
                                top = PaywallDimens.mainTitleTopPadding
                            )
                        )
                        CustomIconButton(
                            modifier = Modifier
                                .align(alignment = Alignment.TopEnd)
                                .padding(end = PaywallDimens.closeButtonEndPadding),
                            icon = painterResource(id = R.drawable.ic_close),
                            tint = gray600,
                            onClick = { onClose() }
                        )
                    }

                    // The !! throws a NullPointerException if selectedSubscription is null, so the
                    // state must already hold a selection when the screen is composed.
                    SubscriptionTypes(
                        modifier = paddingHorizontalModifier,
                        subscriptions = state.subscriptions,
                        selectedSubscriptionType = state.selectedSubscription!!,
                        onSubscriptionTypeClick = onChangeSelectedSubscriptionType,
                        premiumStatus = state.premiumStatus
                    )

                    DailyVideosCard(modifier = paddingHorizontalModifier)

                    // Trial text is shown only when hadSubscription() returns false.
                    if (!state.hadSubscription()) {
                        TrialInfo(
                            modifier = paddingHorizontalModifier,
                            trialInfo = stringArrayResource(id = R.array.trial_info),
                            onUrlClick = onUrlClick
                        )
                    }

                    // Review entries are built from two parallel string resources, one of authors
                    // and one of texts; getReviews decides how they are paired.
                    ReviewsList(
                        reviews = getReviews(
                            authors = stringArrayResource(id = R.array.review_authors),
                            texts = stringArrayResource(id = R.array.review_texts)
                        )
                    )

                    // Second picker bound to the same state and callback as the first, so a choice
                    // made in either one shows up in both after recomposition.
                    SubscriptionTypes(
                        modifier = paddingHorizontalModifier,
                        subscriptions = state.subscriptions,
                        selectedSubscriptionType = state.selectedSubscription,
                        onSubscriptionTypeClick = onChangeSelectedSubscriptionType,
                        premiumStatus = state.premiumStatus
                    )

                    Faq(
                        modifier = paddingHorizontalModifier,
                        faqQuestions = stringArrayResource(id = R.array.faq_questions),
                        onUrlClick = onUrlClick
                    )

                    // The safe calls skip this block when either premiumStatus or its subscription
                    // is null, so premium details appear only for a known subscription.
                    state.premiumStatus?.subscription?.let {
                        PremiumInfoContent(
                            modifier = paddingHorizontalModifier,
                            subscription = it,
                            onPlayStoreClick = onPlayStoreClick
                        )
                    }

                    // Renewal details and the terms agreement are shown only while isPremium() is
                    // false; the !! below again requires selectedSubscription to be non-null.
                    if (!state.isPremium()) {
                        TrialAndRenewalInfo(
                            modifier = paddingHorizontalModifier.padding(top = Dimens.paddingExtraSmall),
                            subscriptionInfo = state.selectedSubscription!!,
                            status = state.premiumStatus
                        )

                        TermsPolicyAgreement(
                            modifier = paddingHorizontalModifier.padding(top = Dimens.paddingExtraSmall),
                            onUrlClick = onUrlClick
                        )
                    }

                    // Leaves room after the last section so it does not end flush against the
                    // confirmation bar when scrolled to the bottom.
                    Spacer(modifier = Modifier.height(Dimens.paddingLarge))
                }
                // Sits outside the scrolling column, so it is always visible. Buying calls
                // onUpgradeClick, and exiting reuses onClose, the same action as the close button
                // at the top.
                BottomConfirmation(
                    onBuyClick = onUpgradeClick,
                    onExitClick = onClose,
                    subscriptionInfo = state.selectedSubscription!!,
                    premiumStatus = state.premiumStatus
                )
            }
        }
    }
}

@Preview(
    name = "PaywallScreenPreviewFull"
)
@Composable
private fun PaywallScreenPreviewFull() {
    PaywallTheme {
    }
}

@Preview(
    name = "PaywallScreenPreviewFullLtr"
)
@Composable
private fun PaywallScreenPreviewFullLtr() {
    PaywallTheme {
    }
}

@Preview(
    name = "PaywallScreenPreview"
)
@Composable
private fun PaywallScreenPreview() {
    PaywallTheme {
    }
}
