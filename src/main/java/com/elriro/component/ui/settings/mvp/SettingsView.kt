/*
 * View contract for the settings screen, driven by Moxy. showLoading uses AddToEndSingleStrategy,
 * so only its last call is replayed to a view that attaches again. Navigation and custom-tab calls
 * use SkipStrategy and are never replayed.
 */
package com.elriro.component.ui.settings.mvp

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface SettingsView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoading(show: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun returnToSplash()

    @StateStrategyType(SkipStrategy::class)
    fun showCustomTab(url: String)

    @StateStrategyType(SkipStrategy::class)
    fun toNotificationSettingsScreen()

    @StateStrategyType(SkipStrategy::class)
    fun toPaywall()

    @StateStrategyType(SkipStrategy::class)
    fun toManageAccount()
}
