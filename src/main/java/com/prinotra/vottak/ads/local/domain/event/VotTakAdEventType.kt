/*
 * Kinds of ad event, each with its string name in type.
 */
package com.prinotra.vottak.ads.local.domain.event

enum class VotTakAdEventType(val type: String) {
    AD_CLICK("click"),
    IMPRESSION("impression"),
}
