/*
 * Stand-in for Google Play Billing's product and purchase records (see BillingClient.kt), read from
 * JSON in the store's own field names, with only the members the app calls.
 */
package com.android.billingclient.api

import org.json.JSONObject

class ProductDetails(json: String) {
    private val obj = JSONObject(json)
    val productId: String = obj.getString("productId")
    val productType: String = obj.getString("type")
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>? = obj.optJSONArray("subscriptionOfferDetails")
        ?.let { array -> (0 until array.length()).map { SubscriptionOfferDetails(array.getJSONObject(it)) } }

    class SubscriptionOfferDetails(obj: JSONObject) {
        val basePlanId: String = obj.getString("basePlanId")
        val offerId: String? = obj.optString("offerId").ifEmpty { null }
        val offerToken: String = obj.getString("offerIdToken")
        val pricingPhases = PricingPhases(obj.getJSONArray("pricingPhases").let { array ->
            (0 until array.length()).map { PricingPhase(array.getJSONObject(it)) }
        })
    }

    class PricingPhases(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase(obj: JSONObject) {
        val priceAmountMicros: Long = obj.getLong("priceAmountMicros")
        val priceCurrencyCode: String = obj.getString("priceCurrencyCode")
        val billingPeriod: String = obj.getString("billingPeriod")
    }

    override fun toString() = "ProductDetails(productId=$productId)"
}

class Purchase(val originalJson: String, signature: String) {
    /**
     * Reads only "purchaseToken" and throws when it is absent, whereas Play Billing prefers
     * "token" and falls back to an empty string; the signature is not kept.
     */
    val purchaseToken: String = JSONObject(originalJson).getString("purchaseToken")

    override fun toString() = "Purchase. Json: $originalJson"
}
