/*
 * Starts the Play Billing purchase flow for a chosen subscription offer. It reads the first
 * product details and the shared billing client, then reads the user's ids from settings. From
 * these it builds flow params carrying the offer token and launches them on the given Activity. If
 * there are no product details or no client, it returns without doing anything.
 */
package com.elriro.component.paywall.billing.purchases.launch

import android.app.Activity
import com.android.billingclient.api.BillingFlowParams
import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import com.elriro.component.paywall.billing.billing.BillingClientOwner
import com.elriro.component.paywall.billing.subscription.product.ProductDetailsRepository
import com.elriro.component.paywall.domain.subscription.info.SubscriptionInfo
import javax.inject.Inject

class LaunchPurchaseRepositoryImpl @Inject constructor(
    private val productDetailsRepository: ProductDetailsRepository,
    private val billingClientOwner: BillingClientOwner,
    private val userSettingsRepository: UserSettingsRepository,
) : LaunchPurchaseRepository {

    override suspend fun launchPurchase(activity: Activity, subscriptionInfo: SubscriptionInfo) {
        // Only the first product returned is bought, and an empty list ends the call here.
        val productDetails = productDetailsRepository.getProductDetails().firstOrNull()
        if (productDetails == null) {
            return
        }

        val client = billingClientOwner.getClient()
        if (client == null) {
            return
        }

        val clientId = userSettingsRepository.getClientId()
        // With no user data, the profile id sent is the string "-1".
        val userId = userSettingsRepository.getUserData()?.id
        val billingFlowParams: BillingFlowParams = BillingFlowParams.newBuilder()
            .setObfuscatedAccountId(clientId)
            .setObfuscatedProfileId("${userId ?: -1}")
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(subscriptionInfo.offerToken)
                        .build()
                )
            )
            .build()

        // Nothing is returned here, because Play Billing reports the purchase outcome to the
        // client's purchases-updated listener.
        client.launchBillingFlow(activity, billingFlowParams)
    }
}
