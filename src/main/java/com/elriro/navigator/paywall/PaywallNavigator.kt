/*
 * Declares navigation from a fragment to the paywall, optionally passing author data.
 */
package com.elriro.navigator.paywall

import androidx.fragment.app.Fragment

interface PaywallNavigator {

    fun toPaywallFragment(fragment: Fragment)

    fun toPaywallFragment(fragment: Fragment, authorLiteData: Any)
}
