/*
 * Exposes purchase statuses and errors as flows, with suspend calls to check new purchases and
 * verify one token.
 */
package com.elriro.component.paywall.domain.purchases

import com.elriro.component.paywall.domain.status.PremiumStatus
import kotlinx.coroutines.flow.Flow

interface PurchaseRepository {
    fun getPurchaseFlow(): Flow<List<PremiumStatus>>
    fun getPurchaseError(): Flow<PurchaseError>

    suspend fun checkNewPurchases()
    suspend fun verifyPurchase(purchaseToken: String): PremiumStatus?
}
