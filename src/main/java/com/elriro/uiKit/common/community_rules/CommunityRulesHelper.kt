/*
 * Looks up the community rules URL string; Android picks the variant that matches the passed
 * resources' locale.
 */
package com.elriro.uiKit.common.community_rules

import android.content.res.Resources
import com.elriro.uiKit.common.R

object CommunityRulesHelper {
    fun getCommunityRulesUrlByCurrentLocale(resources: Resources): String {
        return resources.getString(R.string.community_rules_url)
    }
}
