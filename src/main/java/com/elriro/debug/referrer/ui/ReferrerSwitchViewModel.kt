/*
 * Runs a referrer switch in the ViewModel's scope and publishes each result on a shared flow that
 * the screen observes.
 */
package com.elriro.debug.referrer.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elriro.debug.referrer.domain.ReferrerSwitchRepository
import com.elriro.debug.referrer.domain.param.ReferrerSwitchResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ReferrerSwitchViewModel @Inject constructor(
    private val referrerSwitchRepository: ReferrerSwitchRepository
) : ViewModel() {

    /**
     * With no replay and no buffer, a result emitted while nothing collects is dropped, and emit
     * waits for slow collectors.
     */
    private val _switchResult = MutableSharedFlow<ReferrerSwitchResult>()
    val switchResult: SharedFlow<ReferrerSwitchResult> = _switchResult.asSharedFlow()

    fun switchReferrer() {
        viewModelScope.launch {
            _switchResult.emit(referrerSwitchRepository.switchReferrer())
        }
    }
}
