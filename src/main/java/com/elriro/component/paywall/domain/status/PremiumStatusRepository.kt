/*
 * Suspend contract that loads premium status as a success or error result.
 */
package com.elriro.component.paywall.domain.status

interface PremiumStatusRepository {
    suspend fun getStatus(): PremiumStatusResult
}
