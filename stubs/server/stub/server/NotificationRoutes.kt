package stub.server

import com.google.gson.JsonObject
import java.util.concurrent.CopyOnWriteArrayList

/** Notifications per page of the list, as the server pages them. */
const val NOTIFICATION_PAGE_SIZE = 20

/** The activity ids the app knows (UserActivityEnum). */
const val ACTIVITY_VIDEO_LIKE = 1
const val ACTIVITY_VIDEO_COMMENT = 2
const val ACTIVITY_COMMENT_REPLY = 3
const val ACTIVITY_SUBSCRIBE = 6

/**
 * Activity notifications (the list, paged, and marking them read) and the push catalog. A user's
 * notifications are made from what the server holds: each follow of the user and each like of
 * one of the user's videos becomes one notification, the first time the list is asked for after
 * it; other parts add theirs (comments) with [addNotification].
 */
fun StubServer.notificationRoutes() {
    route("app/notification/list") { call ->
        val userId = state.userOf(call) ?: return@route Reply.error(401, "Not signed in")
        val activityIds = call.json.getAsJsonArray("activityIds")?.map { it.asInt }?.toSet() ?: emptySet()
        val page = call.long("page")?.toInt() ?: 1
        val own = notificationsOf(userId).filter { it.get("activityId").asInt in activityIds }
        val pageItems = own.drop((page - 1) * NOTIFICATION_PAGE_SIZE).take(NOTIFICATION_PAGE_SIZE)
        Reply.ok(mapOf("data" to pageItems.map { forViewer(it, userId) }))
    }
    route("app/notification/read") { call ->
        val userId = state.userOf(call) ?: return@route Reply.error(401, "Not signed in")
        val ids = call.json.getAsJsonArray("notifications")?.map { it.asLong }?.toSet() ?: emptySet()
        state.notifications[userId].orEmpty().filter { it.get("id").asLong in ids }.forEach { it.addProperty("unread", false) }
        Reply.ok()
    }
    route("app/push/catalog") { call ->
        if (!state.devices.containsKey(call.str("clientId"))) return@route Reply.error(400, "Unknown client")
        Reply.ok(mapOf("data" to state.pushCatalog))
    }
}

/**
 * Tells [userId] that [authorId] did [activityId] (1 video like, 2 video comment, 3 comment reply,
 * 4 comment like, 5 mention, 6 follow), on [videoId] and [commentId] where it concerns them.
 */
fun StubServer.addNotification(
    userId: Long,
    authorId: Long,
    activityId: Int,
    text: String,
    videoId: String? = null,
    commentId: Long? = null,
    parentCommentId: Long? = null,
): JsonObject {
    val notification = JsonObject().apply {
        addProperty("id", state.nextId())
        addProperty("createdAt", System.currentTimeMillis() / 1000)
        addProperty("activityId", activityId)
        addProperty("authorId", authorId)
        addProperty("videoId", videoId)
        addProperty("text", text)
        addProperty("unread", true)
        addProperty("firstFrame", videoId?.let { state.videos[it]?.get("firstFrame")?.asString })
        add("comment", JsonObject().apply {
            addProperty("id", commentId)
            addProperty("parentId", parentCommentId)
        })
    }
    state.notifications.getOrPut(userId) { CopyOnWriteArrayList() }.add(0, notification)
    return notification
}

/** The user's notifications, newest first, after the follows and likes not yet noted are added. */
private fun StubServer.notificationsOf(userId: Long): List<JsonObject> {
    val known = state.notifications[userId].orEmpty()
        .map { Triple(it.get("activityId").asInt, it.get("authorId").asLong, it.get("videoId")?.takeUnless { v -> v.isJsonNull }?.asString) }
        .toSet()
    state.follows.filterValues { userId in it }.keys
        .filter { Triple(ACTIVITY_SUBSCRIBE, it, null) !in known }
        .forEach { addNotification(userId, it, ACTIVITY_SUBSCRIBE, "started following you") }
    state.likedVideos.forEach { (likerId, fileNames) ->
        fileNames.filter { state.videos[it]?.get("authorId")?.asLong == userId && likerId != userId }
            .filter { Triple(ACTIVITY_VIDEO_LIKE, likerId, it) !in known }
            .forEach { addNotification(userId, likerId, ACTIVITY_VIDEO_LIKE, "liked your video", videoId = it) }
    }
    return state.notifications[userId].orEmpty()
}

/** The author's data as a notification carries it: hasSubscribe says whether [viewerId] follows them. */
private fun StubServer.notificationAuthor(authorId: Long, viewerId: Long): JsonObject {
    val profile = state.profiles[authorId] ?: JsonObject()
    return JsonObject().apply {
        addProperty("id", authorId)
        addProperty("username", profile.get("username")?.asString.orEmpty())
        addProperty("name", profile.get("name")?.asString.orEmpty())
        addProperty("avatar", profile.get("avatar")?.asString.orEmpty())
        addProperty("hasSubscribe", authorId in state.follows[viewerId].orEmpty())
    }
}

/** The notification as [viewerId] gets it, with its author's data. */
private fun StubServer.forViewer(notification: JsonObject, viewerId: Long): JsonObject = notification.deepCopy().also {
    it.add("authorData", notificationAuthor(notification.get("authorId").asLong, viewerId))
}
