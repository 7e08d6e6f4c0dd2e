/*
 * Converts a status response into the domain PremiumStatus. A null subscription stays null, and
 * hadSubscriptions is passed through unchanged.
 */
package com.elriro.component.paywall.data.mapper

import com.prinotra.vottak.common.formatter.TimeFormatter
import com.prinotra.vottak.common.mapper.Mapper
import com.elriro.component.paywall.data.response.PremiumStatusResponse
import com.elriro.component.paywall.domain.status.PremiumStatus
import java.util.concurrent.TimeUnit
import javax.inject.Inject

internal class PremiumStatusMapper @Inject constructor() : Mapper<PremiumStatusResponse, PremiumStatus> {
    /**
     * isCancelled copies the response's userCancellation flag, whereas the verify mapper always
     * sets false. When a subscription is present, its expireAt is multiplied into milliseconds for
     * the domain.
     */
    override fun map(from: PremiumStatusResponse): PremiumStatus = PremiumStatus(
        subscription = from.subscription?.let {
            // The response's expireAt is in seconds, the domain's in milliseconds, so 90 becomes
            // 90000. date is formatted from the seconds value.
            PremiumStatus.Subscription(
                expireAt = TimeUnit.SECONDS.toMillis(it.expireAt),
                isCancelled = it.userCancellation,
                date = TimeFormatter.timestampToTime(it.expireAt)
            )
        },
        hadSubscriptions = from.hadSubscriptions
    )
}
