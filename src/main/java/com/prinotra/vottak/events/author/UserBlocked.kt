package com.prinotra.vottak.events.author

/**
 * EventBus event: the user blocked the author with this id (screens drop the author's videos).
 */
class UserBlocked(val id: Long)
