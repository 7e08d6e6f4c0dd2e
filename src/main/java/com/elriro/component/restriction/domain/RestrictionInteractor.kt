package com.elriro.component.restriction.domain

import com.elriro.component.paywall.domain.PaywallInteractor
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The restriction's premium and attempt sources, as its committed factory builds it. Premium is
 * the paywall's status, which comes from the server.
 */
class RestrictionInteractor @Inject constructor(
    private val paywallInteractor: PaywallInteractor,
    private val restrictionRepository: RestrictionRepository
) {
    /** Each premium state the paywall's status takes. */
    val premiumFlow: Flow<Boolean> = paywallInteractor.paywallStatus.map { it.isPremium }

    /** Asks the server when no status is held yet, so a premium state follows on [premiumFlow] too. */
    suspend fun isPremium(): Boolean = paywallInteractor.isPremiumUser()
}
