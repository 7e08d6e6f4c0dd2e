/*
 * Holds the birth year chosen during sign-up in an Orbit MVI container. On save, it writes that
 * year as the birthday into the sign-up data of the interactor that matches the auth option.
 * Saving reads the year from the current state, so onYearChanged must run first for a picked value
 * to be kept.
 */
package com.elriro.auth.ui.screens.sign_up.year

import androidx.lifecycle.ViewModel
import com.elriro.auth.domain.interactor.auth.AuthOption
import com.elriro.auth.domain.interactor.auth.in_app_auth.SignUpInteractor
import com.elriro.auth.domain.interactor.auth.oauth.OAuthInteractor
import com.elriro.auth.domain.models.oauth.OAuthSignUpData
import com.elriro.auth.domain.models.sign_up.SignUpData
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel(assistedFactory = ChooseBirthYearViewModel.ChooseBirthYearViewModelFactory::class)
class ChooseBirthYearViewModel
/**
 * authOption comes from the assisted factory, not the Hilt graph, so the caller picks the flow per
 * instance.
 */
@AssistedInject constructor(
    val signUpInteractor: SignUpInteractor,
    private val oAuthInteractor: OAuthInteractor,
    @Assisted val authOption: AuthOption
) : ViewModel(),
    ContainerHost<ChooseBirthYearScreenUiState, Nothing> {
    // Nothing as the side-effect type means this container posts no side effects.
    override val container = container<ChooseBirthYearScreenUiState, Nothing>(
        ChooseBirthYearScreenUiState()
    )

    fun onYearChanged(year: Int) = intent {
        reduce {
            state.copy(year = year)
        }

    }

    fun onSaveSignUpData() = intent {
        // Auth options other than the three listed fall to the empty branch and save nothing.
        when (authOption) {
            AuthOption.IN_APP -> {
                // Only birthday is replaced in a copy, so fields stored by earlier sign-up steps
                // survive the update.
                val data = signUpInteractor.signUpData.copy(birthday = state.year)
                signUpInteractor.updateSignUpData(data)
            }

            // Both OAuth providers share one interactor's sign-up data.
            AuthOption.OAUTH_GOOGLE, AuthOption.OAUTH_FACEBOOK -> {
                val data = oAuthInteractor.signUpData.copy(birthday = state.year)
                oAuthInteractor.updateSignUpData(data)
            }

            else -> {
            }
        }
    }

    @AssistedFactory
    interface ChooseBirthYearViewModelFactory {
        fun create(
            authOption: AuthOption
        ): ChooseBirthYearViewModel
    }
}
