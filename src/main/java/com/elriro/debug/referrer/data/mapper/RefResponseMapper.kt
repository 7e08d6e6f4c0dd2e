/*
 * Reduces the switch response to the bare referrer string; Hilt can inject it without a module.
 */
package com.elriro.debug.referrer.data.mapper

import com.elriro.debug.referrer.data.api.pojo.RefSwitchResponse
import com.prinotra.vottak.common.mapper.Mapper
import javax.inject.Inject

class RefResponseMapper @Inject constructor() : Mapper<RefSwitchResponse, String> {
    override fun map(from: RefSwitchResponse): String = from.referrer
}
