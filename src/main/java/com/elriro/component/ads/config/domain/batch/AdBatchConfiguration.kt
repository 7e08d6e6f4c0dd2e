package com.elriro.component.ads.config.domain.batch

/**
 * Reports a bad ad configuration entry to the analytics batch queue.
 */
interface AdBatchConfiguration {
    fun sendAdConfigurationError(adConfigurationErrorBatch: AdConfigurationErrorBatch)
}
