package com.elriro.component.restriction.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elriro.component.restriction.domain.RestrictionInteractor
import com.elriro.component.restriction.ui.models.RestrictionType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel
class RestrictionViewModel @Inject constructor(
    private val restrictionInteractor: RestrictionInteractor
) : RestrictionVM, ViewModel() {

    /**
     * Starts non-premium and follows the premium state, so the collector keeps the dialog open
     * until a premium state arrives.
     */
    override val container: Container<RestrictionState, Unit> = container(
        initialState = RestrictionState(false),
        onCreate = {
            intent {
                restrictionInteractor.premiumFlow.collect { isPremium -> reduce { RestrictionState(isPremium) } }
            }
        }
    )

    /**
     * No free attempts are reported for any restriction type.
     */
    override fun getFreeAttemptsCount(restrictionType: RestrictionType) = 0

    /**
     * Uploads are granted synchronously, before this call returns.
     */
    override fun requestVideoUpload(onResolved: (Boolean) -> Unit) = onResolved(true)

    /**
     * With no free attempts, a download is allowed only to a premium user; the answer comes on the
     * main thread once the premium state is known.
     */
    override fun requestVideoDownload(onResolved: (Boolean) -> Unit) {
        viewModelScope.launch { onResolved(restrictionInteractor.isPremium()) }
    }

    override fun onVideoUploaded() = Unit

    override fun onVideoDownloaded() = Unit
}
