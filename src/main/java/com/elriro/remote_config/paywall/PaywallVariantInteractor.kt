package com.elriro.remote_config.paywall

import com.elriro.remote_config.domain.RemoteConfigRepository
import javax.inject.Inject

/**
 * The paywall layout that remote config chooses; SHORT unless it says otherwise.
 */
class PaywallVariantInteractor @Inject constructor(
    private val remoteConfigRepository: RemoteConfigRepository,
) {
    fun getPaywallVariant(): PaywallVariant =
        PaywallVariant.fromString(remoteConfigRepository.getString(PAYWALL_VARIANT_KEY, PaywallVariant.SHORT.name))

    private companion object {
        const val PAYWALL_VARIANT_KEY = "paywall_variant"
    }
}
