package com.prinotra.vottak.events.auth

/**
 * EventBus event: the user has just signed in or up (screens showing user data reload).
 */
class OnLoginEvent
