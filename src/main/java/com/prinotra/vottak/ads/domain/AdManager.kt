/*
 * Declares ad gating checks plus setup and consent signals.
 */
package com.prinotra.vottak.ads.domain

interface AdManager {
    suspend fun canLoadAd(): Boolean
    fun adsSetupReady()
    fun approveConsent()
    suspend fun isPremium(): Boolean
}
