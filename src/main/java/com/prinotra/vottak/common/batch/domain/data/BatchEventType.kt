/*
 * Enumerates batch event kinds, each paired with a fixed string identifier that can differ from
 * the enum name, such as AD and adImpression.
 */
package com.prinotra.vottak.common.batch.domain.data

enum class BatchEventType(val identifier: String) {
    SKIP("skip"),
    REPLAY("replay"),
    SHARE("share"),
    RATING("rating"),
    AD("adImpression"),
    FTUE("FTUE"),
    PAYWALL_ERROR("paywall_error"),
    AD_CONFIGURATION_ERROR("adConfigurationError"),
    AD_CONFIGURATION_ERROR_V2("adConfigurationErrorV2"),
    PUSH_TOKEN_ERROR("pushTokenErrorInfo"),
    DOWNLOAD_VIDEO("downloadVideo")
}
