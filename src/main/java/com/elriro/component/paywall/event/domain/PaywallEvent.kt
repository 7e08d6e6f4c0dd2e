/*
 * Paywall analytics events, each holding the fixed name that the repository sends.
 */
package com.elriro.component.paywall.event.domain

sealed class PaywallEvent(val name: String) {

    class Opened : PaywallEvent("paywall_opened")

    class UpgradeButtonClicked : PaywallEvent("paywall_upgrade_clicked")

    class AnimationShowed : PaywallEvent("paywall_animation_showed")
}
