/*
 * Switches the referrer; the outcome comes back as a ReferrerSwitchResult.
 */
package com.elriro.debug.referrer.domain

import com.elriro.debug.referrer.domain.param.ReferrerSwitchResult

interface ReferrerSwitchRepository {
    suspend fun switchReferrer(): ReferrerSwitchResult
}
