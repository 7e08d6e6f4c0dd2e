package component.ads.implement.factory.repository

import com.elriro.component.ads.config.domain.params.AdPlatform
import com.prinotra.vottak.ads.domain.AdRepository

/**
 * The repositories of one ad format, chosen by platform.
 */
interface AdRepositoryFactory {
    fun create(platform: AdPlatform): AdRepository
    fun createDefault(): AdRepository
}
