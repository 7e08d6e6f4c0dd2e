/*
 * Keeps a paged, in-memory list of notifications for a screen, loads more pages on demand and
 * reports read marks back to the server. loadNotifications starts one background page load at a
 * time. Each successful page is appended to notifications and published through listUpdate, and
 * page is then advanced; an empty page ends pagination. onItemVisible both prefetches near the end
 * of the list and records unread positions, which readMessages batches after a 700 ms delay and
 * sendReadRequest turns into ids. List positions are the indexes the screen displays, and
 * follow-status changes patch matching authors and republish the list.
 */
package com.elriro.component.notification.screen.domain

import com.prinotra.vottak.core.coroutine.isReady
import com.elriro.component.dictionary.domain.data.model.UserActivityEnum.COMMENT_LIKE
import com.elriro.component.dictionary.domain.data.model.UserActivityEnum.COMMENT_REPLY
import com.elriro.component.dictionary.domain.data.model.UserActivityEnum.COMMENT_USER_MENTION
import com.elriro.component.dictionary.domain.data.model.UserActivityEnum.SUBSCRIBE
import com.elriro.component.dictionary.domain.data.model.UserActivityEnum.VIDEO_COMMENT
import com.elriro.component.dictionary.domain.data.model.UserActivityEnum.VIDEO_LIKE
import com.elriro.component.followings.domain.FollowingsInteractor
import com.elriro.component.notification.screen.domain.params.list.NotificationItem
import com.elriro.component.notification.screen.domain.params.list.NotificationItem.NotificationType
import com.elriro.component.notification.screen.domain.params.list.NotificationListLoadResult
import com.elriro.component.notification.screen.domain.params.list.NotificationListParam
import com.elriro.component.notification.screen.domain.params.read.NotificationReadParam
import com.elriro.component.profile.author_lite.domain.AuthorLiteData
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class NotificationInteractor @Inject constructor(
    private val notificationListRepository: NotificationListRepository,
    private val notificationReadRepository: NotificationReadRepository,
    private val dispatcherIO: CoroutineDispatcher,
    private val followingsInteractor: FollowingsInteractor,
) {
    /**
     * Receives a copy of the whole list after each change; while it is null, changes are not
     * reported.
     */
    var listUpdate: ((List<NotificationItem>) -> Unit)? = null

    /**
     * Called only when a page fails after at least one page has already loaded; a failure on the
     * first load calls nothing here.
     */
    var onError: (() -> Unit)? = null

    private var loadNotificationsJob: Job? = null
    private var readRequestJob: Job? = null

    private var isEndOfPagination: Boolean = false

    /**
     * Stores positions, not ids, of items seen while unread; because it is a set, a position that
     * becomes visible twice is sent once.
     */
    private val readMessagesSet = Collections.synchronizedSet(mutableSetOf<Int>())

    private val loadNotificationMutex = Mutex()

    private var readJob: Job? = null

    /**
     * Activity types requested from the server; MESSAGE is left out, and the mapper drops it
     * anyway.
     */
    private val activities = listOf(
        VIDEO_LIKE,
        VIDEO_COMMENT,
        COMMENT_REPLY,
        COMMENT_LIKE,
        COMMENT_USER_MENTION,
        SUBSCRIBE
    )

    private val notifications = Collections.synchronizedList(mutableListOf<NotificationItem>())

    /**
     * Next page to request, starting at 1. It grows only after a non-empty successful page, so a
     * failed page is retried with the same number.
     */
    private var page = 1

    suspend fun loadNotifications() = withContext(dispatcherIO) {
        loadNotificationMutex.withLock {
            // Holding the mutex makes the check and the launch one step, so concurrent callers
            // cannot start two loads at once. The launch uses the withContext scope, so the call
            // suspends until the page load ends.
            if (!loadNotificationsJob.isReady()) return@withContext
            loadNotificationsJob = launch { loadNewNotifications() }
        }
    }

    suspend fun onItemVisible(position: Int) {
        // Prefetch threshold: with 30 items loaded, seeing any position above 20 starts the next
        // page.
        if (position > notifications.size - 10) {
            loadNotifications()
        }
        // readMessages indexes notifications[position] directly, so position must be inside the
        // current list.
        readMessages(position)
    }

    suspend fun retry() {
        loadNotifications()
    }

    private suspend fun loadNewNotifications() {
        // After one empty page, this instance makes no further list requests.
        if (isEndOfPagination) return

        when (val result = notificationListRepository.getNotifications(
            NotificationListParam(
                activities,
                page
            )
        )) {
            NotificationListLoadResult.Error -> {
                if (notifications.isNotEmpty()) {
                    onError?.invoke()
                }
            }
            is NotificationListLoadResult.Success -> {
                val list = result.notifications
                if (list.isEmpty()) {
                    isEndOfPagination = true
                    return
                }

                (notifications + list).toList().let {
                    synchronized(notifications) {
                        notifications.clear()
                        notifications.addAll(it)
                    }
                    updateList()

                    page++
                }
            }
        }
    }

    private suspend fun readMessages(position: Int) {
        if (notifications[position].isUnread) readMessagesSet.add(position)

        // A batch timer is started only when no send is active; otherwise positions stay in the
        // set for a later call.
        if (readMessagesSet.isNotEmpty() && readRequestJob.isReady()) {
            readJob?.cancel()
            readJob = Job()
            // Batches read marks: waits before sending, restarting on each new visible item
            withContext(dispatcherIO + readJob!!) {
                delay(700L)
                // Launched in the withContext scope, so readMessages returns only after the read
                // request finishes.
                readRequestJob = launch { sendReadRequest() }
            }
        }
    }

    private suspend fun sendReadRequest() {
        // Reading and clearing the set under its own lock is one step, so a position added at the
        // same time lands either in this batch or in the next.
        val messageIds = synchronized(readMessagesSet) {
            readMessagesSet.mapNotNull {
                // Local items are marked read before the server call, whatever the request's
                // outcome.
                markAsRead(it)
                notifications.getOrNull(it)?.id
            }.also {
                readMessagesSet.clear()
            }
        }

        notificationReadRepository.readNotifications(
            NotificationReadParam(
                messageIds,
            )
        )
    }

    private fun markAsRead(position: Int) {
        // Items are replaced by copies at the same index; updateList is not called here, so
        // listeners see the change on the next publish.
        notifications[position] = notifications[position].copy(isUnread = false)
    }

    fun getAuthorByPos(pos: Int): AuthorLiteData? {
        return notifications.getOrNull(pos)?.author
    }

    fun getVideoIdByPos(pos: Int): String? {
        // Both Video and Comment carry a video id and Follow carries none; an out-of-range pos
        // also gives null.
        return notifications.getOrNull(pos)?.let {
            when (val type = it.notificationType) {
                is NotificationType.Comment -> type.video.videoId
                is NotificationType.Video -> type.videoId
                is NotificationType.Follow -> null
            }
        }
    }

    fun getCommentDataByPos(pos: Int): NotificationType.Comment? {
        return notifications.getOrNull(pos)?.let {
            // Null when pos is out of range or when the item is not a comment notification.
            it.notificationType as? NotificationType.Comment
        }
    }

    suspend fun changeFollowingStatus(
        authorLiteData: AuthorLiteData,
        onError: ((AuthorLiteData) -> Unit)
    ) {
        // On success the callback is this class's onFollowStatusChanged, which patches the local
        // list; onError is handed to the caller unchanged.
        followingsInteractor.changeFollowingStatus(
            authorLiteData,
            ::onFollowStatusChanged,
            onError
        )
    }

    private fun onFollowStatusChanged(authorLiteData: AuthorLiteData) {
        // One author can appear in many notifications, so every match is replaced before the
        // single publish below.
        for (i in notifications.indices) {
            val it = notifications[i]
            if (it.author.id == authorLiteData.id) {
                notifications[i] = it.copy(author = authorLiteData)
            }
        }
        updateList()
    }

    @Suppress("unused")
    private fun onFollowingsChanged(list: Set<AuthorLiteData>?) {
        list?.forEach { onFollowStatusChanged(it) }
    }

    private fun updateList() {
        // A copy is passed so that later edits to notifications do not change a list the listener
        // already holds.
        listUpdate?.invoke(notifications.toList())
    }
}
