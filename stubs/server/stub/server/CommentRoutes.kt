package stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** The comments of the videos: replies, likes and @mentions (CommentRoutes). */
class CommentState {
    /** fileName -> the video's comments, replies too, oldest first: id, parentId, text, authorId, mentions. */
    val byVideo = ConcurrentHashMap<String, CopyOnWriteArrayList<JsonObject>>()

    /** Comment id -> the users who like it. */
    val likes = ConcurrentHashMap<Long, MutableSet<Long>>()
}

/**
 * Video comments: the parents of a video (newest first), a parent's replies (oldest first), both
 * at once, likes, new comments, replies, edits and deletes by their author, and the search of
 * users to @mention. Counts and the asking user's rating come from State.comments.
 */
fun StubServer.commentRoutes() {
    route("app/comment/list") { call ->
        val comments = videoComments(call.str("videoId")) ?: return@route Reply.error(404, "No such video")
        Reply.ok(commentList(call, comments.filter { !it.has("parentId") }.reversed(), emptyList()))
    }
    route("app/comment/replies") { call ->
        val comments = videoComments(call.str("videoId")) ?: return@route Reply.error(404, "No such video")
        Reply.ok(commentList(call, comments.filter { it.long("parentId") == call.long("parentId") }, emptyList()))
    }
    route("app/comment/around") { call ->
        val comments = videoComments(call.str("videoId")) ?: return@route Reply.error(404, "No such video")
        val parentId = call.long("parentId")
        val replies = if (parentId == null) emptyList() else comments.filter { it.long("parentId") == parentId }
        Reply.ok(commentList(call, comments.filter { !it.has("parentId") }.reversed(), replies))
    }
    route("app/comment/rate") { call ->
        val userId = state.userOf(call) ?: return@route Reply.error(401, "Not signed in")
        val data = call.obj("requestData")
        val id = call.long("id", data) ?: return@route Reply.error(400, "id is missing")
        videoComments(call.str("fileName"))?.firstOrNull { it.long("id") == id } ?: return@route Reply.error(404, "No such comment")
        val likes = state.comments.likes.getOrPut(id) { ConcurrentHashMap.newKeySet() }
        if (call.long("rating", data) == 1L) likes.add(userId) else likes.remove(userId)
        Reply.ok()
    }
    route("app/comment/add") { call -> addComment(call, parentId = null) }
    route("app/comment/reply") { call ->
        addComment(call, call.long("parentId", call.obj("comment")) ?: return@route Reply.error(400, "parentId is missing"))
    }
    route("app/comment/edit") { call ->
        ownComment(call) { comment, _ ->
            val text = call.str("text", call.obj("comment")).orEmpty()
            if (text.isBlank()) return@ownComment Reply.error(400, "text is empty")
            comment.addProperty("text", text)
            comment.add("mentions", mentionIds(call))
            Reply.ok(commentOf(comment, state.userOf(call)))
        }
    }
    route("app/comment/delete") { call ->
        ownComment(call) { comment, comments ->
            val id = comment.long("id")
            comments.removeAll { it.long("id") == id || it.long("parentId") == id }
            Reply.ok()
        }
    }
    route("app/user/mention-search") { call ->
        val search = call.str("search").orEmpty()
        val viewer = state.userOf(call) ?: -1
        Reply.ok(state.profiles.filter { (id, profile) ->
            id != viewer && profile.get("username").asString.startsWith(search, ignoreCase = true)
        }.keys.sorted().map { authorLite(it, viewer) })
    }
}

/** The comments of a video, parents and replies, as the feed counts them. */
fun StubServer.commentCount(fileName: String): Int = state.comments.byVideo[fileName]?.size ?: 0

private fun StubServer.videoComments(fileName: String?): CopyOnWriteArrayList<JsonObject>? =
    fileName?.takeIf { state.videos.containsKey(it) }?.let { state.comments.byVideo.getOrPut(it) { CopyOnWriteArrayList() } }

private fun StubServer.addComment(call: Call, parentId: Long?): Reply {
    val userId = state.userOf(call) ?: return Reply.error(401, "Not signed in")
    val comments = videoComments(call.str("fileName")) ?: return Reply.error(404, "No such video")
    val text = call.str("text", call.obj("comment")).orEmpty()
    if (text.isBlank()) return Reply.error(400, "text is empty")
    if (parentId != null && comments.none { it.long("id") == parentId && !it.has("parentId") }) {
        return Reply.error(404, "No such comment")
    }
    return Reply.ok(commentOf(addComment(call.str("fileName")!!, userId, text, parentId, mentionIds(call)), userId))
}

/**
 * Puts [authorId]'s comment (a reply to [parentId]) under video [fileName] and tells the video's
 * author of a comment, the parent's author of a reply, unless it is their own.
 */
fun StubServer.addComment(fileName: String, authorId: Long, text: String, parentId: Long? = null, mentions: JsonArray = JsonArray()): JsonObject {
    val comment = JsonObject().apply {
        addProperty("id", state.nextId())
        parentId?.let { addProperty("parentId", it) }
        addProperty("text", text)
        addProperty("authorId", authorId)
        add("mentions", mentions)
    }
    val comments = state.comments.byVideo.getOrPut(fileName) { CopyOnWriteArrayList() }.apply { add(comment) }
    val toUser = comments.firstOrNull { it.long("id") == parentId }?.long("authorId") ?: state.videos.getValue(fileName).get("authorId").asLong
    if (toUser != authorId) addNotification(toUser, authorId, if (parentId == null) ACTIVITY_VIDEO_COMMENT else ACTIVITY_COMMENT_REPLY,
        if (parentId == null) "commented on your video" else "replied to your comment", fileName, comment.long("id"), parentId)
    return comment
}

/** Runs [change] on the comment the request names, if the caller wrote it. */
private fun StubServer.ownComment(call: Call, change: (JsonObject, CopyOnWriteArrayList<JsonObject>) -> Reply): Reply {
    val userId = state.userOf(call) ?: return Reply.error(401, "Not signed in")
    val comments = videoComments(call.str("fileName")) ?: return Reply.error(404, "No such video")
    val id = call.long("id", call.obj("comment"))
    val comment = comments.firstOrNull { it.long("id") == id } ?: return Reply.error(404, "No such comment")
    if (comment.long("authorId") != userId) return Reply.error(403, "Not your comment")
    return change(comment, comments)
}

/** The ids of the users mentioned in the request's comment. */
private fun mentionIds(call: Call): JsonArray = JsonArray().apply {
    call.obj("comment").getAsJsonArray("mentions")?.forEach { add(it.asJsonObject.get("id")) }
}

private fun StubServer.commentList(call: Call, comments: List<JsonObject>, replies: List<JsonObject>): Map<String, Any> {
    val viewer = state.userOf(call)
    val all = videoComments(call.str("videoId")).orEmpty()
    return mapOf(
        "comments" to comments.map { commentOf(it, viewer) },
        "replies" to replies.map { commentOf(it, viewer) },
        "total" to all.size,
    )
}

/** A comment as the app reads it; rating says whether [viewer] likes it. */
private fun StubServer.commentOf(comment: JsonObject, viewer: Long?): Map<String, Any?> {
    val id = comment.long("id")
    val likes = state.comments.likes[id].orEmpty()
    return mapOf(
        "id" to id,
        "parentId" to comment.long("parentId"),
        "text" to comment.get("text").asString,
        "user" to authorLite(comment.get("authorId").asLong, viewer ?: -1),
        "likes" to likes.size,
        "rating" to if (viewer != null && viewer in likes) 1 else 0,
        "replies" to state.comments.byVideo.values.sumOf { list -> list.count { it.long("parentId") == id } },
        "mentions" to comment.getAsJsonArray("mentions").map { authorLite(it.asLong, viewer ?: -1) },
    )
}

private fun JsonObject.long(name: String): Long? = get(name)?.takeUnless { it.isJsonNull }?.asLong
