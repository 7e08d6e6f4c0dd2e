/*
 * Sends paywall analytics to Firebase: an ordinary event goes out under its name alone, and an
 * error goes out as one fixed event that carries the message as a parameter.
 */
package com.elriro.component.paywall.event.data

import com.elriro.component.paywall.event.domain.PaywallEvent
import com.elriro.component.paywall.event.domain.PaywallEventRepository
import com.elriro.statistics.firebase.analytics.FirebaseSender
import javax.inject.Inject

class PaywallEventRepositoryImpl @Inject constructor(
    private val firebaseSender: FirebaseSender,
) : PaywallEventRepository {

    override fun sendEvent(event: PaywallEvent) {
        firebaseSender.sendEvent(event.name)
    }

    override fun sendError(message: String) {
        // Every error shares the event name in PAYWALL_ERROR, so only the MESSAGE parameter tells
        // one error from another.
        firebaseSender.sendEvent(PAYWALL_ERROR, mapOf(MESSAGE to message))
    }

    private companion object {
        const val PAYWALL_ERROR = "paywall_error"
        const val MESSAGE = "message"
    }
}
