/*
 * Discount attached to a subscription offer, as a whole percentage.
 */
package com.elriro.component.paywall.domain.subscription.info

data class Benefit(
    val discountPercent: Int
)
