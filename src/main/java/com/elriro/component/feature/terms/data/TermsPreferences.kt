/*
 * Keeps whether the user accepted the terms as a boolean under one preferences key; reading it
 * before any write gives false, so a fresh install counts as not yet accepted.
 */
package com.elriro.component.feature.terms.data

import com.prinotra.vottak.user.settings.hawk.PreferencesManager

import javax.inject.Inject

class TermsPreferences @Inject constructor(
    private val preferencesManager: PreferencesManager
) {
    val isTermsAccepted: Boolean
        get() {
            return preferencesManager.getValue(IS_TERMS_DIALOG_SHOWED, false)
        }

    fun setTermsAccepted(result: Boolean) {
        preferencesManager.setValue(IS_TERMS_DIALOG_SHOWED, result)
    }

    companion object {
        const val IS_TERMS_DIALOG_SHOWED = "is_terms_dialog_showed"
    }
}
