/*
 * Receives paywall analytics events and paywall error messages.
 */
package com.elriro.component.paywall.event.domain

interface PaywallEventRepository {

    fun sendEvent(event: PaywallEvent)

    fun sendError(message: String)
}
