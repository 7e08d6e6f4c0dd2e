/*
 * Outcome of a referrer switch: the referrer string, or an exception.
 */
package com.elriro.debug.referrer.domain.param

sealed class ReferrerSwitchResult {
    data class Success(val referrer: String) : ReferrerSwitchResult()

    data class Error(val error: Exception) : ReferrerSwitchResult()
}
