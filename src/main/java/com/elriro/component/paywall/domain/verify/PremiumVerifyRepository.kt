package com.elriro.component.paywall.domain.verify

/**
 * Provides methods for verifying a subscription.
 */
interface PremiumVerifyRepository {

  /**
   * Checks whether a subscription with [purchaseToken] purchased
   * by a user with [clientId] is still valid or not.
   */
  suspend fun verify(clientId: String, purchaseToken: String): VerifyResult
}
