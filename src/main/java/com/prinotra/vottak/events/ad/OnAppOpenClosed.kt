package com.prinotra.vottak.events.ad

/**
 * Sticky EventBus event: the app-open moment is over (posted on logout, before the app starts
 * again from the splash).
 */
class OnAppOpenClosed
