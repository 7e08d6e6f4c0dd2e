/*
 * Declares the commands a notification settings screen accepts: one checked-state setter for each
 * notification kind, plus a toggle for whether the per-kind switches are enabled.
 */
package com.elriro.component.ui.settings.mvp

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface SettingsNotificationsView : MvpView {
    fun setAllNotificationsChecked(checked: Boolean)
    fun setLikesNotificationsChecked(checked: Boolean)
    fun setCommentsNotificationsChecked(checked: Boolean)
    fun setMentionNotificationsChecked(checked: Boolean)
    fun setMessagesNotificationsChecked(checked: Boolean)
    fun enableSubSwitches(enable: Boolean)
}
