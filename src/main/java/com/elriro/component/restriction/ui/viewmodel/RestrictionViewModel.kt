package com.elriro.component.restriction.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.elriro.component.restriction.ui.models.RestrictionType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel
class RestrictionViewModel @Inject constructor() : RestrictionVM, ViewModel() {

    /**
     * Starts non-premium, so the collector keeps the dialog open until a premium state arrives.
     */
    override val container: Container<RestrictionState, Unit> = container(RestrictionState(false))

    /**
     * No free attempts are reported for any restriction type.
     */
    override fun getFreeAttemptsCount(restrictionType: RestrictionType) = 0

    /**
     * Uploads are granted synchronously, before this call returns.
     */
    override fun requestVideoUpload(onResolved: (Boolean) -> Unit) = onResolved(true)

    /**
     * With no free attempts, a download is allowed only in a premium state.
     */
    override fun requestVideoDownload(onResolved: (Boolean) -> Unit) = onResolved(container.stateFlow.value.isPremium)

    override fun onVideoUploaded() = Unit

    override fun onVideoDownloaded() = Unit
}
