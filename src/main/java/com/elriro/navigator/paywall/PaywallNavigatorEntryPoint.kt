/*
 * Gives code that holds a fragment the PaywallNavigator from Hilt's fragment component, through an
 * entry point.
 */
package com.elriro.navigator.paywall

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@EntryPoint
@InstallIn(FragmentComponent::class)
interface PaywallNavigatorEntryPoint {
    val paywallNavigator: PaywallNavigator
}
