/*
 * Builds a PremiumStatus from a verify response for PremiumVerifyRepositoryImpl's success branch.
 */
package com.elriro.component.paywall.data.mapper

import com.prinotra.vottak.common.formatter.TimeFormatter
import com.prinotra.vottak.common.mapper.Mapper
import com.elriro.component.paywall.data.response.PremiumVerifyResponse
import com.elriro.component.paywall.domain.status.PremiumStatus
import java.util.concurrent.TimeUnit
import javax.inject.Inject

internal class PremiumVerifyMapper @Inject constructor() : Mapper<PremiumVerifyResponse, PremiumStatus> {
    /**
     * The result always holds a subscription marked not cancelled, with hadSubscriptions true.
     * expireAt goes from seconds to milliseconds, so 60 becomes 60000, while date is formatted
     * from the raw seconds.
     */
    override fun map(from: PremiumVerifyResponse): PremiumStatus = PremiumStatus(
        subscription = PremiumStatus.Subscription(
            isCancelled = false,
            expireAt = TimeUnit.SECONDS.toMillis(from.subscriptionResponse.expireAt),
            date = TimeFormatter.timestampToTime(from.subscriptionResponse.expireAt)
        ),
        hadSubscriptions = true
    )
}
