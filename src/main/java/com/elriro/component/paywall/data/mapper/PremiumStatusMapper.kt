package com.elriro.component.paywall.data.mapper

import com.prinotra.vottak.common.formatter.TimeFormatter
import com.prinotra.vottak.common.mapper.Mapper
import com.elriro.component.paywall.data.response.PremiumStatusResponse
import com.elriro.component.paywall.domain.status.PremiumStatus
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * A null subscription in the response maps to a null subscription.
 */
internal class PremiumStatusMapper @Inject constructor() : Mapper<PremiumStatusResponse, PremiumStatus> {
    override fun map(from: PremiumStatusResponse): PremiumStatus = PremiumStatus(
        subscription = from.subscription?.let {
            // expireAt is in seconds. expiryTimestamp is in milliseconds, so 90 becomes 90000.
            // expiryDate is formatted from the raw seconds value.
            PremiumStatus.Subscription(
                expiryTimestamp = TimeUnit.SECONDS.toMillis(it.expireAt),
                isCancelled = it.userCancellation,
                expiryDate = TimeFormatter.timestampToTime(it.expireAt)
            )
        },
        hadSubscriptions = from.hadSubscriptions
    )
}
