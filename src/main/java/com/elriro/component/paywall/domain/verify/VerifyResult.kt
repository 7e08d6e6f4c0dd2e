package com.elriro.component.paywall.domain.verify

import com.elriro.component.paywall.domain.status.PremiumStatus

/**
 * Provides states of a result of verifying subscription.
 */
sealed class VerifyResult {
  /**
   * Indicates that verification is successful and contains verification result as [PremiumStatus].
   */
  class Success(val premiumStatus: PremiumStatus) : VerifyResult()

  /** Indicates that an error occurred while verifying subscription. */
  class Error(val error: Throwable) : VerifyResult()
}
