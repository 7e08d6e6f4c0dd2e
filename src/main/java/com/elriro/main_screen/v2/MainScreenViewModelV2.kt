package com.elriro.main_screen.v2

import androidx.lifecycle.ViewModel
import com.elriro.main_screen.v2.params.StatusBarColor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The main screen's pager state set by the feed (activity-scoped): whether the feed lets the
 * pager swipe to the author, the status bar colour, and avatar taps.
 */
@HiltViewModel
class MainScreenViewModelV2 @Inject constructor() : ViewModel() {

    private val _scrollDisabled = MutableStateFlow(false)
    val scrollDisabled: StateFlow<Boolean> = _scrollDisabled.asStateFlow()

    private val _statusBarColor = MutableStateFlow(StatusBarColor.TRANSPARENT)
    val statusBarColor: StateFlow<StatusBarColor> = _statusBarColor.asStateFlow()

    private val _avatarClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val avatarClicks: SharedFlow<Unit> = _avatarClicks.asSharedFlow()

    fun disableScroll(disable: Boolean) {
        _scrollDisabled.value = disable
    }

    fun changeStatusBarColor(color: StatusBarColor) {
        _statusBarColor.value = color
    }

    fun onAvatarClicked() {
        _avatarClicks.tryEmit(Unit)
    }
}
