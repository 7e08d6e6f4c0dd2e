package stub.server

import com.google.gson.JsonObject
import java.util.concurrent.CopyOnWriteArrayList

/** Notifications per page of the list, as the server pages them. */
const val NOTIFICATION_PAGE_SIZE = 20

/**
 * Activity notifications (the list, paged, and marking them read) and the push catalog.
 * Notifications are made by the routes that receive follows, likes and comments, through
 * [addNotification].
 */
fun StubServer.notificationRoutes() {
    route("app/notification/list") { call ->
        val userId = state.userOf(call) ?: return@route Reply.error(401, "Not signed in")
        val activityIds = call.json.getAsJsonArray("activityIds")?.map { it.asInt }?.toSet() ?: emptySet()
        val page = call.long("page")?.toInt() ?: 1
        val own = state.notifications[userId].orEmpty().filter { it.get("activityId").asInt in activityIds }
        Reply.ok(mapOf("data" to own.drop((page - 1) * NOTIFICATION_PAGE_SIZE).take(NOTIFICATION_PAGE_SIZE)))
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
 * Tells [userId] that [author] (the author's data as the app reads it: id, username, name, avatar,
 * isPremium) did [activityId] (1 video like, 2 video comment, 3 comment reply, 4 comment like,
 * 5 mention, 6 follow), on [videoId] and [commentId] where it concerns them.
 */
fun StubServer.addNotification(
    userId: Long,
    author: JsonObject,
    activityId: Int,
    text: String,
    videoId: String? = null,
    firstFrame: String? = null,
    commentId: Long? = null,
    parentCommentId: Long? = null,
): JsonObject {
    val notification = JsonObject().apply {
        addProperty("id", state.nextId())
        addProperty("createdAt", System.currentTimeMillis() / 1000)
        addProperty("activityId", activityId)
        add("authorData", author.deepCopy())
        addProperty("videoId", videoId)
        addProperty("text", text)
        addProperty("unread", true)
        addProperty("firstFrame", firstFrame)
        add("comment", JsonObject().apply {
            addProperty("id", commentId)
            addProperty("parentId", parentCommentId)
        })
    }
    state.notifications.getOrPut(userId) { CopyOnWriteArrayList() }.add(0, notification)
    return notification
}
