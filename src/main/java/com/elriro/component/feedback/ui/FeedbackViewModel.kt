/*
 * Sends feedback text to the server in viewModelScope and exposes whether the last attempt failed.
 * Results reach the UI in two ways: through the isError flow and through the onSent callback.
 */
package com.elriro.component.feedback.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elriro.component.feedback.data.FeedbackApi
import com.elriro.component.feedback.data.FeedbackRequest
import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class FeedbackViewModel @Inject constructor(
    private val feedbackApi: FeedbackApi,
    private val userSettingsRepository: UserSettingsRepository,
) : ViewModel() {

    /**
     * Mutable source behind isError; only send writes to it.
     */
    private val _isError = MutableStateFlow(false)
    val isError: StateFlow<Boolean> = _isError

    /**
     * Sends the text; onSent runs once the server has it, otherwise isError turns true.
     */
    fun send(text: String, onSent: () -> Unit) {
        viewModelScope.launch {
            // A thrown exception (for example from the network or from the client-id lookup) and a
            // non-2xx status are both treated as not sent.
            val sent = runCatching {
                feedbackApi.send(FeedbackRequest(userSettingsRepository.getClientId(), text)).isSuccessful
            }.getOrDefault(false)
            // Set before onSent runs, so a success clears an earlier error first.
            _isError.value = !sent
            if (sent) onSent()
        }
    }
}
