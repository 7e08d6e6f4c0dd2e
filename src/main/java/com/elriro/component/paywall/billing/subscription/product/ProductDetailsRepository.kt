/*
 * Suspending contract that returns billing product details as a plain list.
 */
package com.elriro.component.paywall.billing.subscription.product

import com.android.billingclient.api.ProductDetails

interface ProductDetailsRepository {

    suspend fun getProductDetails(): List<ProductDetails>
}
