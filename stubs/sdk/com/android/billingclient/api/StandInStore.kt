/*
 * The store behind the Google Play Billing stand-in (see BillingClient.kt). It serves the products of
 * the data file stubs/billing/products.json (or the file named by the system property
 * billing.products) and keeps the purchases it answered. Its own answer to a purchase is unpaid: a
 * pending purchase with a new token, which the app's server does not hold as paid. Only tests set
 * another answer.
 */
package com.android.billingclient.api

import java.io.File
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray
import org.json.JSONObject

object StandInStore {

    val products: List<ProductDetails> by lazy {
        val file = File(System.getProperty("billing.products") ?: "stubs/billing/products.json")
        if (!file.exists()) return@lazy emptyList()
        val array = JSONArray(file.readText())
        (0 until array.length()).map { ProductDetails(array.getJSONObject(it).toString()) }
    }

    val purchases = CopyOnWriteArrayList<Purchase>()

    @Volatile
    var answer: (BillingFlowParams) -> Purchase = { unpaid(it) }

    fun offer(offerToken: String): ProductDetails.SubscriptionOfferDetails? =
        products.flatMap { it.subscriptionOfferDetails.orEmpty() }.firstOrNull { it.offerToken == offerToken }

    fun unpaid(params: BillingFlowParams): Purchase = Purchase(
        JSONObject()
            .put("purchaseToken", "pending-" + UUID.randomUUID())
            .put("purchaseState", PURCHASE_STATE_PENDING)
            .put("obfuscatedAccountId", params.obfuscatedAccountId)
            .put("obfuscatedProfileId", params.obfuscatedProfileId)
            .put("offerToken", params.productDetailsParamsList.first().offerToken)
            .toString(),
        "",
    )

    private const val PURCHASE_STATE_PENDING = 4
}
