package com.elriro.component.ads.config.domain.params

/**
 * An ad format served by one platform; equal entries are the same ad.
 */
sealed class ConfigType {
    abstract val platform: AdPlatform

    data class AppOpen(override val platform: AdPlatform) : ConfigType()
    data class Interstitial(override val platform: AdPlatform) : ConfigType()
    data class Native(override val platform: AdPlatform) : ConfigType()
    data class Rewarded(override val platform: AdPlatform) : ConfigType()
}
