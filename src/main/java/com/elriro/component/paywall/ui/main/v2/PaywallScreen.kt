/*
 * Builds the v2 paywall screen in Compose from a PaywallScreenUiState and hands user actions back
 * through callbacks, keeping no state of its own. PaywallScreen forwards everything to
 * PaywallScreenContent. PaywallScreenContent stacks a status-bar spacer, a scrollable column of
 * sections and a bottom confirmation bar that stays pinned below the scroll area. Which sections
 * appear depends on state: trial info, premium info and the renewal and terms texts are each shown
 * or hidden by checks on the state. Three private previews render the screen with fixed sample
 * state and no-op callbacks.
 */
package com.elriro.component.paywall.ui.main.v2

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
import com.elriro.component.paywall.ui.components.v2.Banner
import com.elriro.component.paywall.ui.components.v2.benefits.BenefitCardVertical
import com.elriro.component.paywall.ui.components.v2.benefits.BenefitsGrid
import com.elriro.component.paywall.ui.components.v2.benefits.BenefitsList
import com.elriro.component.paywall.ui.main.viewmodel.LoadingState
import com.elriro.component.paywall.ui.main.viewmodel.PaywallScreenUiState
import com.elriro.component.paywall.ui.models.benefitsLargeList
import com.elriro.component.paywall.ui.models.getReviews
import com.elriro.uikit.compose.component.button.CustomIconButton
import com.elriro.uikit.compose.theme.Dimens
import com.elriro.uikit.compose.theme.Gradients
import com.elriro.uikit.compose.theme.gray600

/**
 * Public entry point that passes the state and all five callbacks unchanged to
 * PaywallScreenContent, so both functions produce the same layout.
 */
@Composable
fun PaywallScreen(
    state: PaywallScreenUiState,
    onClose: () -> Unit,
    onUpgradeClick: () -> Unit,
    onUrlClick: (String) -> Unit,
    onChangeSelectedSubscriptionType: (subscriptionType: SubscriptionInfo) -> Unit,
    onPlayStoreClick: () -> Unit
) {
    PaywallScreenContent(
        state = state,
        onChangeSelectedSubscriptionType = onChangeSelectedSubscriptionType,
        onClose = onClose,
        onUpgradeClick = onUpgradeClick,
        onUrlClick = onUrlClick,
        onPlayStoreClick = onPlayStoreClick,
    )
}

/**
 * Lays out the whole paywall inside PaywallTheme. It expects state.selectedSubscription to be
 * non-null: the non-null assertions on it throw a NullPointerException otherwise. Subscription
 * choice, close, upgrade, URL and Play Store actions are not handled here but forwarded to the
 * caller's callbacks.
 */
@Composable
fun PaywallScreenContent(
    state: PaywallScreenUiState,
    onChangeSelectedSubscriptionType: (subscriptionType: SubscriptionInfo) -> Unit,
    onClose: () -> Unit,
    onUpgradeClick: () -> Unit,
    onUrlClick: (String) -> Unit,
    onPlayStoreClick: () -> Unit
) {
    // One shared side-padding modifier for most sections. Chaining .padding(top = ...) onto it
    // below builds a new modifier and leaves this one unchanged, so every section starts from the
    // same horizontal inset.
    val horizontalPaddingModifier = Modifier.padding(
        horizontal = PaywallDimens.paddingHorizontalDefault
    )

    PaywallTheme {
        Surface {
            // The outer column fills the screen and paints the purple gradient behind the status
            // bar, the scrolling content and the bottom bar alike.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(brush = Gradients.purple950To500)
            ) {
                // Pushes the content down by the current status-bar inset height so the title is
                // not drawn under the system bar.
                Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
                // weight(1f) gives this column only the height left after the spacer and the
                // bottom bar are measured, so only the middle part scrolls and BottomConfirmation
                // stays visible at the bottom.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(space = PaywallDimens.spacingMedium),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The title and close button share one Box so the button overlaps the title's
                    // top-end corner rather than taking a row of its own.
                    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                        MainTitle(
                            modifier = horizontalPaddingModifier
                                .padding(top = PaywallDimens.mainTitleTopPadding),
                            state = state
                        )
                        CustomIconButton(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(end = PaywallDimens.closeButtonEndPadding),
                            icon = painterResource(R.drawable.ic_close),
                            tint = gray600,
                            onClick = { onClose() }
                        )
                    }
                    // First plan picker near the top. The same list, selection and callback are
                    // used by the second picker further down, so a choice made in either one shows
                    // up in both after the state updates.
                    SubscriptionTypes(
                        modifier = horizontalPaddingModifier,
                        subscriptions = state.subscriptions,
                        selectedSubscriptionType = state.selectedSubscription!!,
                        onSubscriptionTypeClick = { subscriptionType ->
                            onChangeSelectedSubscriptionType(subscriptionType)
                        },
                        premiumStatus = state.premiumStatus
                    )

                    BenefitsGrid(modifier = horizontalPaddingModifier)
                    // Trial info is shown only when hadSubscription() returns false for this
                    // state.
                    if (!state.hadSubscription()) {
                        TrialInfo(
                            modifier = horizontalPaddingModifier,
                            trialInfo = stringArrayResource(R.array.trial_info),
                            onUrlClick = onUrlClick
                        )
                    }
                    // Uses the first large benefit; with the later use of index 1,
                    // benefitsLargeList needs at least two entries or these lookups throw.
                    BenefitCardVertical(
                        modifier = horizontalPaddingModifier,
                        benefit = benefitsLargeList.first(),
                        showHeader = true
                    )
                    Faq(
                        modifier = horizontalPaddingModifier,
                        onUrlClick = onUrlClick,
                        faqQuestions = stringArrayResource(R.array.faq_questions)
                    )
                    BenefitsList(modifier = horizontalPaddingModifier)
                    Banner(modifier = horizontalPaddingModifier)
                    BenefitCardVertical(
                        modifier = horizontalPaddingModifier,
                        benefit = benefitsLargeList[1],
                        showHeader = true
                    )
                    // Reviews are built from the review_authors and review_texts string arrays.
                    // This is one of the few sections drawn without the shared side padding.
                    ReviewsList(
                        reviews = getReviews(
                            authors = stringArrayResource(R.array.review_authors),
                            texts = stringArrayResource(R.array.review_texts)
                        )
                    )
                    // Second plan picker placed after the content sections, fed from the same
                    // state as the first.
                    SubscriptionTypes(
                        modifier = horizontalPaddingModifier,
                        subscriptions = state.subscriptions,
                        selectedSubscriptionType = state.selectedSubscription,
                        onSubscriptionTypeClick = { subscriptionType ->
                            onChangeSelectedSubscriptionType(subscriptionType)
                        },
                        premiumStatus = state.premiumStatus
                    )
                    // Premium details appear only when both premiumStatus and its subscription are
                    // non-null; otherwise the safe calls skip the block.
                    state.premiumStatus?.subscription?.let {
                        PremiumInfoContent(
                            modifier = horizontalPaddingModifier,
                            subscription = it,
                            onPlayStoreClick = onPlayStoreClick
                        )
                    }
                    // For users for whom isPremium() is false, the renewal text and the terms
                    // agreement are shown. Both read the selected plan, so switching plans changes
                    // the renewal text.
                    if (!state.isPremium()) {
                        TrialAndRenewalInfo(
                            modifier = horizontalPaddingModifier.padding(top = Dimens.paddingExtraSmall),
                            subscriptionInfo = state.selectedSubscription!!,
                            status = state.premiumStatus
                        )
                        TermsPolicyAgreement(
                            modifier = horizontalPaddingModifier.padding(top = Dimens.paddingExtraSmall),
                            onUrlClick = onUrlClick
                        )
                    }
                    // Adds empty space at the end of the scroll content so the last section does
                    // not sit flush against the bottom bar.
                    Spacer(modifier = Modifier.height(Dimens.paddingLarge))
                }
                // Pinned outside the scrolling column; its buy and exit actions lead to
                // onUpgradeClick and onClose. It also requires a non-null selected subscription.
                BottomConfirmation(
                    onBuyClick = { onUpgradeClick() },
                    onExitClick = { onClose() },
                    subscriptionInfo = state.selectedSubscription!!,
                    premiumStatus = state.premiumStatus
                )
            }
        }
    }
}

/**
 * Preview of the full paywall on a tall, narrow device size through the public PaywallScreen. The
 * selected plan is subscriptionsList[1], so the sample list must hold at least two plans.
 */
@Composable
@LightDarkPreview
@DeviceSpec(
    width = 420,
    height = 1000,
    dpi = 246
)
private fun PaywallScreenPreviewFull() {
    PaywallTheme {
        PaywallScreen(
            state = PaywallScreenUiState(
                subscriptions = subscriptionsList,
                selectedSubscription = subscriptionsList[1],
                premiumStatus = premiumStatusInitial,
                loadingState = LoadingState.SUCCESS,
                isPurchaseError = false,
                subscriberName = null
            ),
            onClose = {},
            onUpgradeClick = {},
            onUrlClick = {},
            onChangeSelectedSubscriptionType = {},
            onPlayStoreClick = {}
        )
    }
}

/**
 * Preview at a wide device size with the same sample state, calling PaywallScreenContent directly
 * instead of going through PaywallScreen.
 */
@Composable
@DeviceSpec(
    width = 1300,
    height = 1000,
    dpi = 246
)
private fun PaywallScreenPreviewFullLtr() {
    PaywallTheme {
        PaywallScreenContent(
            state = PaywallScreenUiState(
                subscriptions = subscriptionsList,
                selectedSubscription = subscriptionsList[1],
                premiumStatus = premiumStatusInitial,
                loadingState = LoadingState.SUCCESS,
                isPurchaseError = false,
                subscriberName = null
            ),
            onClose = {},
            onUpgradeClick = {},
            onUrlClick = {},
            onChangeSelectedSubscriptionType = {},
            onPlayStoreClick = {}
        )
    }
}

/**
 * Preview at a short device height with the same sample state. Here only the top of the scrolling
 * column fits above the pinned bottom bar.
 */
@Composable
@LightDarkPreview
@DeviceSpec(
    width = 420,
    height = 500,
    dpi = 246
)
private fun PaywallScreenPreview() {
    PaywallTheme {
        PaywallScreen(
            state = PaywallScreenUiState(
                subscriptions = subscriptionsList,
                selectedSubscription = subscriptionsList[1],
                premiumStatus = premiumStatusInitial,
                loadingState = LoadingState.SUCCESS,
                isPurchaseError = false,
                subscriberName = null
            ),
            onClose = {},
            onUpgradeClick = {},
            onUrlClick = {},
            onChangeSelectedSubscriptionType = {},
            onPlayStoreClick = {}
        )
    }
}
