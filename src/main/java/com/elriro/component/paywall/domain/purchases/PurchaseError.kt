/*
 * Holds the purchase token tied to a purchase that failed.
 */
package com.elriro.component.paywall.domain.purchases

data class PurchaseError(val purchaseToken: String)
