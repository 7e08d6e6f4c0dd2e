package com.prinotra.vottak.component.preloader.splash.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinotra.vottak.ads.domain.appOpen.AppOpenLoader
import com.prinotra.vottak.component.preloader.splash.domain.PreloaderInteractor
import com.prinotra.vottak.component.preloader.splash.domain.PreloaderStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The splash: registers the device, then waits for the app-open ad to be answered (shown and
 * closed, or failed), unless the server says there is none to wait for.
 */
@HiltViewModel
class PreloaderViewModel @Inject constructor(
    private val preloaderInteractor: PreloaderInteractor,
    private val appOpenLoader: AppOpenLoader,
) : ViewModel() {

    private val _status = MutableStateFlow<PreloaderStatus?>(null)
    val status: StateFlow<PreloaderStatus?> = _status

    /** An app-open ad that is loaded and should be shown now. */
    private val _adToShow = MutableStateFlow<Any?>(null)
    val adToShow: StateFlow<Any?> = _adToShow

    init {
        preloaderInteractor.preloaderEvent = { _status.value = it }
        preloaderInteractor.setClientIdReadyEvent { viewModelScope.launch { appOpenLoader.loadAd() } }
        appOpenLoader.loadStatus = { adStatus ->
            when (adStatus) {
                is AppOpenLoader.AdStatus.Ready -> _adToShow.value = adStatus.adResult.adData.ad
                AppOpenLoader.AdStatus.Closed,
                AppOpenLoader.AdStatus.Error,
                AppOpenLoader.AdStatus.ShowError -> preloaderInteractor.onAdReady()
                else -> Unit
            }
        }
        loadData()
    }

    fun loadData() {
        _status.value = null
        viewModelScope.launch { preloaderInteractor.loadData() }
    }

    /** The ad could not be shown: there is nothing more to wait for. */
    fun onAdNotShown() {
        _adToShow.value = null
        preloaderInteractor.onAdReady()
    }

    fun onAdShown() {
        _adToShow.value = null
    }

    override fun onCleared() {
        appOpenLoader.destroy()
        preloaderInteractor.preloaderEvent = null
        preloaderInteractor.setClientIdReadyEvent(null)
    }
}
