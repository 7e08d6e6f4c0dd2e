/*
 * Every opening of the paywall goes through open: it reports an Opened event, reads the current
 * variant from remote config and navigates to the paywall graph with the variant's name and an
 * optional subscriber name.
 */
package com.elriro.component.navigation.paywall

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.elriro.component.paywall.event.domain.PaywallEvent
import com.elriro.component.paywall.event.domain.PaywallEventRepository
import com.elriro.R
import com.elriro.component.profile.author_lite.domain.AuthorLiteData
import com.elriro.navigator.paywall.PaywallNavigator
import com.elriro.remote_config.paywall.PaywallVariantInteractor
import com.elriro.uiKit.common.rootFragment
import javax.inject.Inject

/**
 * Opens the paywall in the variant that remote config gives; from an author's page the paywall
 * names that author.
 */
class PaywallNavigatorImpl @Inject constructor(
    private val paywallEventRepository: PaywallEventRepository,
    private val paywallVariantInteractor: PaywallVariantInteractor,
) : PaywallNavigator {

    override fun toPaywallFragment(fragment: Fragment) {
        open(fragment, null)
    }

    override fun toPaywallFragment(fragment: Fragment, authorLiteData: Any) {
        // An argument that is not AuthorLiteData gives a null name, the same as the one-argument
        // overload, instead of failing on a cast.
        open(fragment, (authorLiteData as? AuthorLiteData)?.name)
    }

    private fun open(fragment: Fragment, subscriberName: String?) {
        // Sent before navigate, so the event is recorded even if navigation then throws.
        paywallEventRepository.sendEvent(PaywallEvent.Opened())
        val args = bundleOf(
            "subscriberName" to subscriberName,
            "fragmentPaywallVariant" to paywallVariantInteractor.getPaywallVariant().name,
        )
        fragment.rootFragment.findNavController().navigate(R.id.paywall_graph, args)
    }
}
