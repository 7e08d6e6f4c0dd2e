/*
 * Moxy view contract for the profile editor. Navigation, dialogs and messages use SkipStrategy, so
 * they are dropped rather than replayed to a reattached view.
 */
package com.elriro.component.ui.profile.mvp

import com.elriro.composent.profile.user.domain.data.model.UserProfileData
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface EditProfileView : MvpView {
    @StateStrategyType(SkipStrategy::class)
    fun moveToChangeUsernameScreen()

    @StateStrategyType(SkipStrategy::class)
    fun moveToNameScreen()

    @StateStrategyType(SkipStrategy::class)
    fun showAddBioDialog()

    /**
     * AddToEndSingleStrategy keeps only the latest call, and a recreated view receives it again.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoading(show: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showProfile(profile: UserProfileData)

    @StateStrategyType(SkipStrategy::class)
    fun message(message: String)
}
