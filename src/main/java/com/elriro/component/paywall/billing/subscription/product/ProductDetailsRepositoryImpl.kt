/*
 * Queries the billing client for the premium subscription product's details and collapses every
 * failure into an empty list.
 */
package com.elriro.component.paywall.billing.subscription.product

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.elriro.component.paywall.billing.billing.BillingClientOwner
import javax.inject.Inject

class ProductDetailsRepositoryImpl @Inject constructor(
    private val billingClientOwner: BillingClientOwner,
) : ProductDetailsRepository {

    override suspend fun getProductDetails(): List<ProductDetails> {
        val queryParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("paywall_premium")
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                ),
            )
            .build()
        val client = billingClientOwner.getClient()
        // With no client the safe call leaves the result null instead of querying.
        val productDetailsResult = client?.queryProductDetails(queryParams)

        // A null result also fails this check through the safe chain, so a missing client, a
        // non-OK code and a null list all return an empty list, which callers cannot tell apart
        // from a query that found no products.
        return if (productDetailsResult?.billingResult?.responseCode == BillingClient.BillingResponseCode.OK) {
            productDetailsResult.productDetailsList.orEmpty()
        } else {
            emptyList()
        }
    }
}
