/*
 * Pairs a configuration failure with the configuration text it came from.
 */
package com.elriro.component.ads.config.domain.batch

data class AdConfigurationErrorBatch(
    val exception: Exception,
    val configuration: String,
)
