/*
 * Enumerates five ad actions: closed, clicked, impression, opened and paid.
 */
package com.prinotra.vottak.ads.domain.result

enum class AdActionType {
    CLOSED,
    CLICKED,
    IMPRESSION,
    OPENED,
    PAID
}
