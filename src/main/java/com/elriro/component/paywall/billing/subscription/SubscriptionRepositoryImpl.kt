/*
 * Loads the single premium subscription product from the billing client and combines it with the
 * caller's premium status into a load result. getSubscriptions calls queryProductDetails, which
 * builds a one-product subscription query and returns null when BillingClientOwner yields no
 * client. A null result, an OK response with no product, or any response code other than OK and
 * BILLING_UNAVAILABLE becomes UnknownError. BILLING_UNAVAILABLE gets its own result, and on OK the
 * first product's details go through SubscriptionMapper together with info.
 */
package com.elriro.component.paywall.billing.subscription

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.elriro.component.paywall.billing.billing.BillingClientOwner
import com.elriro.component.paywall.domain.status.PremiumStatus
import com.elriro.component.paywall.domain.subscription.SubscriptionLoadResult
import com.elriro.component.paywall.domain.subscription.SubscriptionRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SubscriptionRepositoryImpl @Inject constructor(
    private val billingClientOwner: BillingClientOwner,
    private val subscriptionMapper: SubscriptionMapper,
) : SubscriptionRepository {

    override suspend fun getSubscriptions(
        info: PremiumStatus?,
    ): SubscriptionLoadResult {
        // A null result here means BillingClientOwner had no client, so the query was never sent.
        val result = queryProductDetails() ?: return SubscriptionLoadResult.UnknownError(Exception())

        return when (result.billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // Only the first entry is used; a null or empty list is reported as UnknownError
                // even though billing answered OK.
                val productDetails = result
                    .productDetailsList
                    ?.firstOrNull()
                    ?: return SubscriptionLoadResult.UnknownError(Exception())

                SubscriptionLoadResult.Success(
                    subscriptionInfo = subscriptionMapper.map(Pair(info, productDetails)),
                )
            }
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> SubscriptionLoadResult.BillingUnavailableError
            else -> SubscriptionLoadResult.UnknownError(Exception())
        }
    }

    private suspend fun queryProductDetails(): ProductDetailsResult? {
        val queryParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(PAYWALL_PREMIUM)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                ),
            )
            .build()

        // The query parameters are built before this check, so with no client they are simply
        // dropped and the caller sees null.
        val client = billingClientOwner.getClient() ?: return null

        return client.queryProductDetails(queryParams)
    }

    companion object {
        private const val PAYWALL_PREMIUM = "paywall_premium"
    }
}
