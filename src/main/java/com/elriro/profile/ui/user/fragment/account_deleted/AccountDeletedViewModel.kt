/*
 * Exposes profile recovery and logout for the deleted-account screen, passing both to the injected
 * interactor inside viewModelScope; isLoading is true only while a recovery call runs.
 */
package com.elriro.profile.ui.user.fragment.account_deleted

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elriro.composent.profile.user.domain.UserProfileInteractor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AccountDeletedViewModel @Inject constructor(private val userProfileInteractor: UserProfileInteractor) :
    ViewModel() {

    private val _isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    fun onRecoverDeletedProfile(
        onSuccess: () -> Unit
    ) {
        // Set before launching so the UI sees loading at once; the finally below clears it even
        // when recovery throws or the scope is cancelled.
        _isLoading.value = true
        viewModelScope.launch {
            try {
                userProfileInteractor.recoverDeletedProfile(onSuccess)
            } finally {
                _isLoading.value = false
            }
        }
    }

    fun onLogoutUser() {
        viewModelScope.launch {
            userProfileInteractor.logoutUser()
        }
    }
}
