package com.elriro.component.restriction.domain

import com.elriro.component.paywall.domain.PaywallInteractor
import javax.inject.Inject

/**
 * The restriction's premium and attempt sources, as its committed factory builds it. Nothing in the
 * app asks it anything yet: RestrictionViewModel keeps its own state.
 */
class RestrictionInteractor @Inject constructor(
    private val paywallInteractor: PaywallInteractor,
    private val restrictionRepository: RestrictionRepository
)
