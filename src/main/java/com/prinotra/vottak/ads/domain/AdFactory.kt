package com.prinotra.vottak.ads.domain

import com.elriro.component.ads.config.domain.params.ConfigType

/**
 * Builds the repository of one configured ad; createDefault gives the AdMob fallback of the same
 * format.
 */
interface AdFactory {
    fun create(configType: ConfigType): AdRepository
    fun createDefault(configType: ConfigType): AdRepository
}
