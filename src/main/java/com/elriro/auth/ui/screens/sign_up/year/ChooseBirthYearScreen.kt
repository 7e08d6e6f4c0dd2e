/*
 * Shows the birth-year step with a year wheel picker. It creates ChooseBirthYearViewModel through
 * a Hilt factory that receives the authOption.
 */
package com.elriro.auth.ui.screens.sign_up.year

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.elriro.auth.domain.interactor.auth.AuthOption
import com.elriro.auth.ui.R
import com.elriro.auth.ui.components.common.AuthStep
import com.elriro.auth.ui.components.sign_up.YearWheelPicker
import org.orbitmvi.orbit.compose.collectAsState

@Composable
fun ChooseBirthYearScreen(
    authOption: AuthOption = AuthOption.IN_APP,
    onChooseBirthYear: () -> Unit
) {
    val viewModel = hiltViewModel<ChooseBirthYearViewModel, ChooseBirthYearViewModel.ChooseBirthYearViewModelFactory>(
        creationCallback = { factory -> factory.create(authOption) }
    )
    val state by viewModel.collectAsState()

    // The button asks the view model to save and then navigates at once. No loading or error is
    // shown, so the move does not wait on any result.
    AuthStep(
        title = stringResource(R.string.auth_birth_year_title),
        buttonText = stringResource(R.string.auth_next),
        isLoading = false,
        error = null,
        onButtonClick = {
            viewModel.onSaveSignUpData()
            onChooseBirthYear()
        }
    ) {
        // The picker starts at state.year and reports each change to onYearChanged.
        YearWheelPicker(initialYear = state.year, onYearSelected = viewModel::onYearChanged)
    }
}
