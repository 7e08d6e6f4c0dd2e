package com.elriro.component.ads.config.domain.params

/**
 * The ads of one place in the app, highest priority first.
 */
sealed class Placement(val configs: List<ConfigType>) {
    class StartApp(configs: List<ConfigType>) : Placement(configs)
    class Feed(configs: List<ConfigType>) : Placement(configs)
    class InterPage(configs: List<ConfigType>) : Placement(configs)
    class RestrictionUpload(configs: List<ConfigType>) : Placement(configs)
    class RestrictionDownload(configs: List<ConfigType>) : Placement(configs)
}
