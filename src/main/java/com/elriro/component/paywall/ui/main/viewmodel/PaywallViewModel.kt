/*
 * Holds the paywall screen's state in an Orbit container and changes it through intents. On
 * creation it starts three intents: one turns purchase errors into a flag, one maps paywall status
 * updates to the list, selection and loading state, and one starts the load. The screen's actions
 * change the selection, clear the error flag, retry a purchase or reset for a login. onError is
 * the shared failure callback and switches the screen to ERROR.
 */
package com.elriro.component.paywall.ui.main.viewmodel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import com.elriro.component.paywall.domain.PaywallInteractor
import com.elriro.component.paywall.domain.subscription.info.SubscriptionInfo
import javax.inject.Inject
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel
class PaywallViewModel @Inject constructor(
    private val paywallInteractor: PaywallInteractor
) : ViewModel(), ContainerHost<PaywallScreenUiState, Nothing> {

    /**
     * The screen starts in LOADING with nothing selected, and stays there until a non-empty
     * subscription list arrives or an error is reported.
     */
    override val container = container<PaywallScreenUiState, Nothing>(
        initialState = PaywallScreenUiState(
            subscriptions = emptyList(),
            selectedSubscription = null,
            premiumStatus = null,
            loadingState = LoadingState.LOADING,
            isPurchaseError = false,
            subscriberName = null
        ),
        onCreate = {
            intent {
                // Every failure sets the flag; retryPurchase and endPurchaseError clear it.
                paywallInteractor.purchaseErrorFlow.collect {
                    reduce { state.copy(isPurchaseError = true) }
                }
            }
            intent {
                paywallInteractor.paywallStatus.collect { loadPaywallResult ->
                    val subscriptions = loadPaywallResult.subscriptions
                    // A null or empty list is skipped, so the previous state, including LOADING,
                    // stays as it was.
                    if (subscriptions.isNullOrEmpty()) return@collect
                    else reduce {
                        // Keeps the user's choice while the new list still contains it. Otherwise
                        // it takes index 1, so a list of three selects the second item and a
                        // single-item list yields null.
                        val newSelectedSubscription = state.selectedSubscription
                            ?.takeIf(subscriptions::contains)
                            ?: subscriptions.getOrNull(SUBSCRIPTION_TO_SELECT_BY_DEFAULT_INDEX)

                        // When nothing can be selected, for example one subscription and no
                        // earlier choice, the list is not stored and ERROR is shown.
                        return@reduce if (newSelectedSubscription == null) {
                            state.copy(loadingState = LoadingState.ERROR)
                        } else state.copy(
                            subscriptions = subscriptions,
                            selectedSubscription = newSelectedSubscription,
                            premiumStatus = loadPaywallResult.premiumStatus,
                            loadingState = LoadingState.SUCCESS
                        )
                    }
                }
            }
            intent {
                paywallInteractor.loadPaywallInfo(
                    onError = onError
                )
            }
        }
    )

    /**
     * Both the initial load and the login use this callback. It is a plain function, so it starts
     * its own intent to reduce the state.
     */
    private val onError: () -> Unit = {
        intent {
            reduce {
                state.copy(loadingState = LoadingState.ERROR)
            }
        }
    }

    /**
     * The value is stored as given and is not checked against the current subscriptions list.
     */
    fun changeSelectedSubscriptionType(subscriptionType: SubscriptionInfo) = intent {
        reduce { state.copy(selectedSubscription = subscriptionType) }
    }

    fun retryPurchase() = intent {
        // The flag is cleared before retrying, so a failure from the retry sets it again through
        // the error collector.
        reduce { state.copy(isPurchaseError = false) }
        paywallInteractor.retryPurchase()
    }

    fun endPurchaseError() = intent { reduce { state.copy(isPurchaseError = false) } }

    fun onLogIn() = intent {
        // isPurchaseError and subscriberName are kept. The list comes back only when the status
        // collector receives a non-empty one.
        reduce {
            state.copy(
                subscriptions = emptyList(),
                selectedSubscription = null,
                premiumStatus = null,
                loadingState = LoadingState.LOADING
            )
        }
        paywallInteractor.onLogIn(onError)
    }

    fun setSubscriberName(name: String?) = intent {
        reduce { state.copy(subscriberName = name) }
    }

    companion object {

        private const val SUBSCRIPTION_TO_SELECT_BY_DEFAULT_INDEX = 1
    }
}
