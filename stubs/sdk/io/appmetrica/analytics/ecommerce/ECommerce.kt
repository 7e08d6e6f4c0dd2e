/*
 * Stand-in for AppMetrica's e-commerce events (io.appmetrica.analytics:analytics), an analytics
 * service that is not rebuilt here: only the members the app calls.
 */
package io.appmetrica.analytics.ecommerce

data class ECommerceAmount(val amount: Double, val unit: String)

data class ECommercePrice(val fiat: ECommerceAmount)

data class ECommerceProduct(val sku: String)

data class ECommerceCartItem(val product: ECommerceProduct, val revenue: ECommercePrice, val quantity: Double)

data class ECommerceOrder(val identifier: String, val cartItems: List<ECommerceCartItem>)

class ECommerceEvent private constructor(val type: String, val cartItem: ECommerceCartItem?, val order: ECommerceOrder?) {
    companion object {
        @JvmStatic
        fun addCartItemEvent(cartItem: ECommerceCartItem) = ECommerceEvent("add_cart_item", cartItem, null)

        @JvmStatic
        fun purchaseEvent(order: ECommerceOrder) = ECommerceEvent("purchase", null, order)
    }
}
