package com.prinotra.vottak.events.ad

/**
 * Sticky EventBus event: ad SDK set-up is over (or failed), so ad loading may start.
 */
class OnGoogleAdsInitialized
