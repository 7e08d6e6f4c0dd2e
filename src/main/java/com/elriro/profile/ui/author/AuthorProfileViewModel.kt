/*
 * Holds the author profile screen state in an Orbit container and fills it from the interactor's
 * flows. Collectors started in init turn each profile emission into SUCCESS with that data, and
 * each error into ERROR with no data. getAuthor first pushes LOADING, or pushes SUCCESS directly
 * when the interactor reports the data as already ready. onItemChanged must record an author
 * before the no-argument getAuthor can reload anything. Every state change goes through
 * emitNewValues, which replaces the load state and the data together.
 */
package com.elriro.profile.ui.author

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinotra.vottak.core.coroutine.lastValue
import com.elriro.component.profile.author.domain.AuthorProfileInteractor
import com.elriro.component.profile.author.domain.model.AuthorProfileData
import com.elriro.component.profile.author_lite.domain.AuthorLiteData
import com.elriro.profile.ui.author.AuthorProfileState.LoadState
import com.elriro.profile.ui.author.AuthorProfileState.LoadState.ERROR
import com.elriro.profile.ui.author.AuthorProfileState.LoadState.LOADING
import com.elriro.profile.ui.author.AuthorProfileState.LoadState.SUCCESS
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel
class AuthorProfileViewModel @Inject constructor(
	private val authorProfileInteractor: AuthorProfileInteractor,
) : ViewModel(), ContainerHost<AuthorProfileState, Unit> {
	/**
	 * Set only by onItemChanged; while it is null, getAuthor() with no argument does nothing.
	 */
	private var currentAuthor: String? = null
	
	/**
	 * Only the newest load keeps running, because each getAuthor cancels this job before starting
	 * another.
	 */
	private var loadAuthorJob: Job? = null
	
	override val container = container<AuthorProfileState, Unit>(AuthorProfileState())
	
	
	//region Public	----------------------------------------------------------------------------------------------------
	
	init {
		viewModelScope.launch {
			// Each flow gets its own child coroutine because collect suspends, so one coroutine
			// would never reach the second collector.
			launch {
				authorProfileInteractor.authorProfileFlow.collect { profileData ->
					emitNewValues(SUCCESS, profileData)
				}
			}
			launch {
				authorProfileInteractor.errorsFlow.collect {
					// The error value is ignored, and the default arguments clear any profile data
					// shown before.
					emitNewValues(ERROR)
				}
			}
		}
	}
	
	fun getAuthor() {
		currentAuthor?.let(::getAuthor)
	}
	
	fun getAuthor(authorName: String) {
		loadAuthorJob?.cancel()
		loadAuthorJob = viewModelScope.launch {
			authorProfileInteractor.loadAuthor(
				authorUsername = authorName,
				onLoading = { emitNewValues() },
				onAlreadyReady = { emitNewValues(SUCCESS, it) }
			)
		}
	}
	
	/**
	 * Switching to a different author, including to null, resets the state to LOADING with no data
	 * but does not start a load; passing the same name again changes nothing.
	 */
	fun onItemChanged(authorName: String?) {
		if (authorName != currentAuthor) {
			currentAuthor = authorName
			
			emitNewValues()
		}
	}
	
	/**
	 * Nothing happens when no profile is loaded; otherwise the profile's lite form and onError go
	 * to the interactor.
	 */
	fun changeFollowingStatus(onError: (AuthorLiteData) -> Unit) {
		viewModelScope.launch {
			getLoadedAuthorInfo()
				?.let { profile ->
					authorProfileInteractor.changeFollowingStatus(profile.toAuthorLite(), onError)
				}
		}
	}
	
	fun getLoadedAuthorInfo(): AuthorProfileData? {
		return authorProfileInteractor.authorProfileFlow.lastValue()
	}
	
	//endregion	-----------------------------------------------------------------------------------------------------
	
	
	//region Private	--------------------------------------------------------------------------------------------------
	
	private fun emitNewValues(
		loadState: LoadState = LOADING,
		authorProfileData: AuthorProfileData? = null,
	) =
		intent {
			// With the default arguments this gives LOADING and drops any profile shown before.
			reduce {
				state.copy(
					loadState = loadState,
					authorProfileData = authorProfileData,
				)
			}
		}
	
	fun onUserBlocked(blockUserId: Long) {
	}
	
	//endregion	-----------------------------------------------------------------------------------------------------
	
	//region Public	----------------------------------------------------------------------------------------------------
	
	fun onVideoItemVisible(position: Int) {
		// Forwards the position only; no state is emitted here.
		viewModelScope.launch {
			authorProfileInteractor.onVideoItemVisible(position)
		}
	}
	
	//endregion	-----------------------------------------------------------------------------------------------------
	
}
