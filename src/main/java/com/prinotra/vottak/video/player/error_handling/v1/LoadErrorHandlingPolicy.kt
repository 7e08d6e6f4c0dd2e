package com.prinotra.vottak.video.player.error_handling.v1

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.LoadErrorInfo

/**
 * Retries a failed load a few times, a second apart, before the player reports the error.
 */
class LoadErrorHandlingPolicy : DefaultLoadErrorHandlingPolicy(MIN_LOADABLE_RETRY_COUNT) {

    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorInfo): Long =
        if (loadErrorInfo.errorCount > MIN_LOADABLE_RETRY_COUNT) C_TIME_UNSET else RETRY_DELAY_MS

    private companion object {
        const val MIN_LOADABLE_RETRY_COUNT = 3
        const val RETRY_DELAY_MS = 1000L
        const val C_TIME_UNSET = com.google.android.exoplayer2.C.TIME_UNSET
    }
}
