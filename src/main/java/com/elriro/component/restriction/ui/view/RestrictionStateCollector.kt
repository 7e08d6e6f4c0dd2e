/*
 * Watches restriction states and closes the given dialog fragment once a state reports premium;
 * other states leave it open.
 */
package com.elriro.component.restriction.ui.view

import com.elriro.component.restriction.ui.viewmodel.RestrictionState
import kotlinx.coroutines.flow.FlowCollector

internal class RestrictionStateCollector(
    private val fragment: RestrictionDialogFragment
) : FlowCollector<RestrictionState> {

    override suspend fun emit(state: RestrictionState) {
        if (state.isPremium) {
            // Lets the dismissal go through even after the host has saved its instance state.
            fragment.dismissAllowingStateLoss()
        }
    }
}
