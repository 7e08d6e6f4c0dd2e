/*
 * Keeps the notification list screen's state in an Orbit container that starts as LOADING with no
 * items. On construction it registers callbacks on both interactors and then starts the first
 * load. Item lists move the status to SUCCESS, errors move it to ERROR, and chats info is stored
 * beside them, each through a reduce inside an intent. The remaining methods pass UI events and
 * position lookups on to the notification interactor.
 */
package com.elriro.component.notification.screen.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elriro.component.notification.screen.domain.NotificationInteractor
import com.elriro.component.notification.screen.domain.params.list.NotificationItem
import com.elriro.component.notification.screen.ui.viewmodel.NotificationListState.Status
import com.elriro.component.profile.author_lite.domain.AuthorLiteData
import com.elriro.messages.domain.interactor.ChatsInfoInteractor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel
class NotificationListViewModel @Inject constructor(
    private val notificationInteractor: NotificationInteractor,
    private val chatsInfoInteractor: ChatsInfoInteractor
) : ViewModel(),
    ContainerHost<NotificationListState, Unit> {

    override val container = container<NotificationListState, Unit>(
        NotificationListState(
            status = NotificationListState.Status.LOADING,
            items = emptyList()
        )
    )

    /**
     * Callbacks are registered before loadItems runs, so the first load can already report through
     * them.
     */
    init {
        chatsInfoInteractor.setOnChatInfoReceived {
            intent {
                reduce {
                    state.copy(
                        chatsInfo = it
                    )
                }
            }
        }
        notificationInteractor.listUpdate = {
            intent {
                reduce {
                    // The whole item list is replaced, and an empty list still gives SUCCESS.
                    state.copy(
                        items = it,
                        status = Status.SUCCESS
                    )
                }
            }
        }

        notificationInteractor.onError = {
            intent {
                reduce {
                    // Only the status changes, so items that are already loaded are kept alongside
                    // the error.
                    state.copy(
                        status = Status.ERROR
                    )
                }
            }
        }
        loadItems()
    }

    fun retry() = intent {
        // With no items, the state goes back to LOADING. With, say, 5 items, the state is returned
        // unchanged, so the list stays visible while the retry runs.
        reduce {
            if (state.items.isEmpty())
                state.copy(
                    status = Status.LOADING
                )
            else
                state
        }
        // The interactor's retry runs only after the state update above.
        notificationInteractor.retry()
    }

    fun loadChatsInfo() {
        viewModelScope.launch {
            chatsInfoInteractor.getChatsInfo()
        }
    }

    private fun loadItems() {
        viewModelScope.launch {
            notificationInteractor.loadNotifications()
        }
    }

    fun onItemVisible(pos: Int) {
        viewModelScope.launch {
            notificationInteractor.onItemVisible(pos)
        }
    }

    fun getAuthorUsernameByPos(pos: Int): AuthorLiteData? {
        return notificationInteractor.getAuthorByPos(pos)
    }

    fun getVideoIdByPosition(pos: Int): String? {
        return notificationInteractor.getVideoIdByPos(pos)
    }

    fun getCommentDataByPos(pos: Int): NotificationItem.NotificationType.Comment? {
        return notificationInteractor.getCommentDataByPos(pos)
    }

    /**
     * The onError callback goes to the interactor as given, and this method makes no state change
     * of its own.
     */
    fun changeFollowingStatus(authorLiteData: AuthorLiteData, onError: (AuthorLiteData) -> Unit) {
        viewModelScope.launch {
            notificationInteractor.changeFollowingStatus(authorLiteData, onError)
        }
    }
}
