/*
 * Wraps a premium status lookup as either a caught exception or a status.
 */
package com.elriro.component.paywall.domain.status

sealed class PremiumStatusResult {

    class Error(val e: Exception) : PremiumStatusResult()

    class Success(val premiumStatus: PremiumStatus) : PremiumStatusResult()

}
