package com.prinotra.vottak.metrica.sender

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.ecommerce.ECommerceAmount
import io.appmetrica.analytics.ecommerce.ECommerceCartItem
import io.appmetrica.analytics.ecommerce.ECommerceEvent
import io.appmetrica.analytics.ecommerce.ECommerceOrder
import io.appmetrica.analytics.ecommerce.ECommercePrice
import io.appmetrica.analytics.ecommerce.ECommerceProduct
import javax.inject.Inject

class YandexMetricaSender @Inject constructor() {

    fun reportYandexEvent(name: String) {
        AppMetrica.reportEvent(name)
    }

    fun reportDebug(name: String, data: Map<String, Any?>) {
        AppMetrica.reportEvent(name, data)
    }

    /**
     * An ad impression is one item put in the cart: the ad unit is the product.
     */
    fun reportECommerceAddToCartEvent(productId: String) {
        AppMetrica.reportECommerce(ECommerceEvent.addCartItemEvent(cartItem(productId, 0.0, DEFAULT_CURRENCY)))
    }

    /**
     * A paid impression is a purchase of that ad unit for the amount it earned.
     */
    fun reportECommercePurchaseEvent(productId: String, amount: Double, currency: String) {
        val order = ECommerceOrder(productId, listOf(cartItem(productId, amount, currency)))
        AppMetrica.reportECommerce(ECommerceEvent.purchaseEvent(order))
    }

    private fun cartItem(productId: String, amount: Double, currency: String) =
        ECommerceCartItem(ECommerceProduct(productId), ECommercePrice(ECommerceAmount(amount, currency)), 1.0)

    private companion object {
        const val DEFAULT_CURRENCY = "USD"
    }
}
