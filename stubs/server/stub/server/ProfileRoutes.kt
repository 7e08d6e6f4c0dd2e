package stub.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Profiles: the user's own profile and another user's, their uploaded and liked videos and the
 * deletion of one, follows and the follower lists, profile
 * edits (text fields and the avatar, sent as multipart), push settings, recovery of a profile
 * scheduled for deletion (logout is in AuthRoutes). Every answer is worked out from State: the counts come
 * from State.follows, premium from the verified subscriptions.
 */
fun StubServer.profileRoutes() {
    route("app/user/self-profile") { call ->
        val userId = state.userOf(call) ?: return@route Reply.error(401, "Not signed in")
        val profile = state.profiles[userId] ?: return@route Reply.error(404, "No such user")
        Reply.ok(selfProfile(userId, profile))
    }
    route("app/user/external-profile") { call ->
        val username = call.str("username")
        val (authorId, author) = state.profiles.entries.firstOrNull { it.value.text("username") == username }
            ?.let { it.key to it.value } ?: return@route Reply.error(404, "No such user")
        val viewer = state.userOf(call)
        Reply.ok(
            mapOf(
                "id" to authorId,
                "username" to author.text("username"),
                "name" to author.text("name"),
                "profileDescription" to author.text("profileDescription"),
                "avatar" to author.text("avatar"),
                "likes" to likesOf(authorId),
                "subscribers" to followersOf(authorId).size,
                "subscribes" to followingOf(authorId).size,
                "hasSubscribe" to (viewer != null && authorId in followingOf(viewer)),
                "isSubscriber" to (viewer != null && viewer in followingOf(authorId)),
                "isUrlsClickable" to true,
                "isPremium" to isPremium(authorId),
            )
        )
    }
    route("app/user/follow") { call -> changeFollow(call, follow = true) }
    route("app/user/unfollow") { call -> changeFollow(call, follow = false) }
    route("app/user/followers") { call ->
        val userId = state.userOf(call) ?: return@route Reply.error(401, "Not signed in")
        Reply.ok(mapOf("data" to followersOf(userId).map { authorLite(it, userId) }))
    }
    route("app/user/following") { call ->
        val userId = state.userOf(call) ?: return@route Reply.error(401, "Not signed in")
        Reply.ok(mapOf("data" to followingOf(userId).map { authorLite(it, userId) }))
    }
    route("app/user/videos") { call ->
        val username = call.str("username")
        val authorId = state.profiles.entries.firstOrNull { it.value.text("username") == username }?.key
            ?: return@route Reply.error(404, "No such user")
        val uploads = state.videos.values.filter { it.get("authorId").asLong == authorId }
            .sortedByDescending { it.get("createdAt").asLong }
            .map { it.text("fileName") }
        Reply.ok(videoPage(uploads, call, state.userOf(call)))
    }
    route("app/user/liked-v2") { call ->
        val userId = state.userOf(call) ?: return@route Reply.error(401, "Not signed in")
        Reply.ok(videoPage(state.likedVideos[userId].orEmpty().filter { state.videos.containsKey(it) }, call, userId))
    }
    route("app/user/video-delete") { call ->
        val userId = state.userOf(call) ?: return@route Reply.error(401, "Not signed in")
        val fileName = call.str("fileId") ?: return@route Reply.error(400, "fileId is missing")
        val video = state.videos[fileName] ?: return@route Reply.error(404, "No such video")
        if (video.get("authorId").asLong != userId) return@route Reply.error(403, "Not your video")
        state.videos.remove(fileName)
        state.likedVideos.values.forEach { it.remove(fileName) }
        Reply.ok()
    }
    route("app/user/recover-profile") { call ->
        val userId = state.userOf(call) ?: return@route Reply.error(401, "Not signed in")
        val profile = state.profiles[userId] ?: return@route Reply.error(404, "No such user")
        profile.addProperty("willBeDeleted", "")
        Reply.ok()
    }
    route("app/user/update-profile") { call ->
        val userId = state.userOf(call) ?: return@route Reply.error(401, "Not signed in")
        val profile = state.profiles[userId] ?: return@route Reply.error(404, "No such user")
        val parts = multipart(call)
        val request = parts["request"]?.let { JsonParser.parseString(String(it.second, Charsets.UTF_8)).asJsonObject }
            ?: return@route Reply.error(400, "request part is missing")
        val username = request.text("username")
        if (username.isNotEmpty() && state.profiles.any { it.key != userId && it.value.text("username") == username }) {
            return@route Reply.error(409, "Username is taken")
        }
        listOf("username", "name", "profileDescription", "language").forEach { field ->
            request.get(field)?.takeUnless { it.isJsonNull }?.let { profile.add(field, it) }
        }
        parts["avatar"]?.let { (_, bytes) ->
            // The picture is served from a path of its own, new for every upload.
            val path = "avatars/$userId-${state.nextId()}.jpg"
            route(path) { Reply.ok(bytes) }
            profile.addProperty("avatar", url + path)
            state.avatars[userId] = bytes
        }
        Reply.ok()
    }
    route("app/user/update-settings") { call ->
        val userId = state.userOf(call) ?: return@route Reply.error(401, "Not signed in")
        val profile = state.profiles[userId] ?: return@route Reply.error(404, "No such user")
        val settings = JsonObject()
        listOf("pushAll", "pushComments", "pushLikes", "pushMentions", "pushMessages").forEach { field ->
            val value = call.json.get(field) ?: return@route Reply.error(400, "$field is missing")
            settings.add(field, value)
        }
        profile.add("settings", settings)
        Reply.ok()
    }
}

/** Makes an account on the stand-in, as sign-up would, and returns its user id. */
fun StubServer.createAccount(username: String, name: String = username, description: String = ""): Long {
    val userId = state.nextId()
    state.profiles[userId] = JsonObject().apply {
        addProperty("username", username)
        addProperty("name", name)
        addProperty("email", "$username@example.com")
        addProperty("language", "en")
        addProperty("profileDescription", description)
        addProperty("avatar", "")
        addProperty("willBeDeleted", "")
    }
    return userId
}

private fun StubServer.selfProfile(userId: Long, profile: JsonObject): JsonObject =
    profile.deepCopy().apply {
        addProperty("id", userId)
        addProperty("likes", likesOf(userId))
        addProperty("subscribers", followersOf(userId).size)
        addProperty("subscribes", followingOf(userId).size)
        addProperty("isPremium", isPremium(userId))
    }

/** Adds a video of [authorId] (as an upload would) and returns its file name. */
fun StubServer.addVideo(authorId: Long, description: String = ""): String {
    val id = state.nextId()
    val fileName = "video$id.mp4"
    state.videos[fileName] = JsonObject().apply {
        addProperty("fileName", fileName)
        addProperty("url", url + "files/$fileName")
        addProperty("firstFrame", url + "files/video$id.jpg")
        addProperty("description", description)
        addProperty("authorId", authorId)
        addProperty("createdAt", id)
    }
    return fileName
}

/** The user likes the video, as the feed's like would record it. */
fun StubServer.likeVideo(userId: Long, fileName: String) {
    state.likedVideos.getOrPut(userId) { CopyOnWriteArrayList() }.add(0, fileName)
}

/** One page of videos as the request's pagination asks; counts and the viewer's rating from State. */
internal fun StubServer.videoPage(fileNames: List<String>, call: Call, viewer: Long?): Map<String, Any> {
    val pagination = call.obj("pagination")
    val page = pagination.get("page")?.asInt ?: 1
    val perPage = pagination.get("recordsPerPage")?.asInt ?: 20
    val videos = fileNames.drop((page - 1) * perPage).take(perPage).mapNotNull { state.videos[it] }.map { videoJson(it, viewer) }
    return mapOf(
        "videos" to videos,
        "pagination" to mapOf("page" to page, "recordsPerPage" to perPage, "recordsTotal" to fileNames.size),
    )
}

/** A video as the app reads it: counts and [viewer]'s rating from State (FeedRoutes adds dislikes and the feed's fields). */
internal fun StubServer.videoJson(video: JsonObject, viewer: Long?): MutableMap<String, Any?> {
    val fileName = video.text("fileName")
    val authorId = video.get("authorId").asLong
    return mutableMapOf<String, Any?>(
        "fileName" to fileName,
        "url" to video.text("url"),
        "firstFrame" to video.text("firstFrame"),
        "description" to video.text("description"),
        "likes" to state.likedVideos.values.count { fileName in it },
        "rating" to if (viewer != null && fileName in state.likedVideos[viewer].orEmpty()) 1 else 0,
        "user" to if (viewer != null) authorLite(authorId, viewer) else authorLite(authorId, -1),
    ).apply { putAll(feedFields(video, viewer)) }
}

private fun StubServer.likesOf(userId: Long): Int =
    state.videos.values.filter { it.get("authorId").asLong == userId }
        .sumOf { video -> state.likedVideos.values.count { video.text("fileName") in it } }

private fun StubServer.changeFollow(call: Call, follow: Boolean): Reply {
    val userId = state.userOf(call) ?: return Reply.error(401, "Not signed in")
    val authorId = call.long("authorId") ?: return Reply.error(400, "authorId is missing")
    if (authorId == userId || !state.profiles.containsKey(authorId)) return Reply.error(400, "Can't follow this user")
    val followed = state.follows.getOrPut(userId) { ConcurrentHashMap.newKeySet() }
    if (follow) followed.add(authorId) else followed.remove(authorId)
    return Reply.ok()
}

private fun StubServer.followingOf(userId: Long): Set<Long> = state.follows[userId].orEmpty()

private fun StubServer.followersOf(userId: Long): List<Long> =
    state.follows.filterValues { userId in it }.keys.sorted()

/** A user as the lists show them; hasSubscribe says whether [viewer] follows them. */
internal fun StubServer.authorLite(id: Long, viewer: Long): Map<String, Any?> {
    val profile = state.profiles[id] ?: JsonObject()
    return mapOf(
        "id" to id,
        "username" to profile.text("username"),
        "name" to profile.text("name"),
        "avatar" to profile.text("avatar"),
        "isSystem" to false,
        "hasSubscribe" to (id in followingOf(viewer)),
        "isPremium" to isPremium(id),
    )
}

private fun StubServer.isPremium(userId: Long): Boolean =
    state.subscriptions["user:$userId"].orEmpty().any { it.get("expireAt").asLong > System.currentTimeMillis() / 1000 }

internal fun JsonObject.text(name: String): String = get(name)?.takeUnless { it.isJsonNull }?.asString.orEmpty()

/** The parts of a multipart/form-data body: name -> (filename, bytes). */
internal fun multipart(call: Call): Map<String, Pair<String?, ByteArray>> {
    val boundary = call.headers["content-type"]?.substringAfter("boundary=", "")?.trim('"')
    if (boundary.isNullOrEmpty()) return emptyMap()
    val body = call.bytes
    val delimiter = "--$boundary".toByteArray()
    val parts = mutableMapOf<String, Pair<String?, ByteArray>>()
    var start = indexOf(body, delimiter, 0)
    while (start >= 0) {
        val headersStart = start + delimiter.size + 2
        val next = indexOf(body, delimiter, headersStart)
        if (next < 0) break
        val headersEnd = indexOf(body, "\r\n\r\n".toByteArray(), headersStart)
        if (headersEnd in 0 until next) {
            val headers = String(body, headersStart, headersEnd - headersStart, Charsets.UTF_8)
            val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
            val filename = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
            if (name != null) parts[name] = filename to body.copyOfRange(headersEnd + 4, next - 2)
        }
        start = next
    }
    return parts
}

private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
    outer@ for (i in from..data.size - pattern.size) {
        for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
        return i
    }
    return -1
}
