/*
 * Stand-in for the app's server (part of stubs/server, see StubServer.kt): the video feed's paths.
 */
package stub.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/** What the feed's paths keep beside State's videos and likes (FeedRoutes.kt). */
class FeedState {
    /** userId -> the fileNames of the videos the user disliked. */
    val dislikedVideos = ConcurrentHashMap<Long, MutableSet<String>>()

    /** clientId -> the id under which a device that is not signed in rates videos. */
    val guests = ConcurrentHashMap<String, Long>()

    /** How many videos a page of a token-paged feed holds. */
    @Volatile var pageSize = 10

    @Volatile var seeded = false
}

/**
 * The video feed: the recommended feed and its collection and category variants (`app/video/get`,
 * told apart by the body; paged by a token that is the offset of the next page), the videos of the
 * authors the user follows, a search by hashtag or description, one video by its file name, and
 * ratings (a like is counted in State.likedVideos, a dislike here). The videos are those uploaded
 * or added on the stand-in, plus those of the data file named by the system property `stub.feed`
 * (a JSON array of {author, description, categoryList, tagList, collections}), read on first use.
 */
fun StubServer.feedRoutes() {
    route("app/video/get") { call ->
        seedFeed()
        val collection = call.long("collectionId")
        val category = call.long("categoryId")
        val fileNames = newestFirst().filter { video ->
            (collection == null || video.getAsJsonArray("collections")?.any { it.asJsonObject.get("id").asLong == collection } == true) &&
                (category == null || video.getAsJsonArray("categoryList")?.any { it.asLong == category } == true)
        }
        val from = call.str("token")?.toIntOrNull() ?: 0
        val next = from + state.feed.pageSize
        Reply.ok(
            mapOf(
                "videos" to fileNames.drop(from).take(state.feed.pageSize).map { videoJson(it, viewerOf(call)) },
                "token" to next.takeIf { it < fileNames.size }?.toString(),
            )
        )
    }
    route("app/video/subscribes") { call ->
        val userId = state.userOf(call) ?: return@route Reply.error(401, "Not signed in")
        val followed = state.follows[userId].orEmpty()
        Reply.ok(videoPage(newestFirst().filter { it.get("authorId").asLong in followed }.map { it.text("fileName") }, call, userId))
    }
    route("app/video/search-by-tag") { call ->
        val tags = call.json.getAsJsonArray("search")?.map { it.asLong }.orEmpty()
        search(call) { video -> video.getAsJsonArray("categoryList")?.any { it.asLong in tags } == true }
    }
    route("app/video/search-by-description") { call ->
        val text = call.str("search").orEmpty()
        search(call) { video -> video.text("description").contains(text, ignoreCase = true) }
    }
    route("app/video/info") { call ->
        seedFeed()
        val video = state.videos[call.str("fileName")] ?: return@route Reply.error(404, "No such video")
        Reply.ok(videoJson(video, viewerOf(call)))
    }
    route("app/video/rating") { call ->
        val viewer = viewerOf(call) ?: return@route Reply.error(400, "clientId is missing")
        val fileName = call.str("fileName")?.takeIf { state.videos.containsKey(it) }
            ?: return@route Reply.error(404, "No such video")
        val rating = call.long("rating") ?: return@route Reply.error(400, "rating is missing")
        val liked = state.likedVideos.getOrPut(viewer) { java.util.concurrent.CopyOnWriteArrayList() }
        val disliked = state.feed.dislikedVideos.getOrPut(viewer) { ConcurrentHashMap.newKeySet() }
        liked.remove(fileName)
        disliked.remove(fileName)
        when (rating) {
            1L -> liked.add(0, fileName)
            -1L -> disliked.add(fileName)
        }
        Reply.ok()
    }
}

/** The feed's fields of a video (categories, tags, collections, dislikes, views) and [viewer]'s dislike. */
internal fun StubServer.feedFields(video: JsonObject, viewer: Long?): MutableMap<String, Any?> = mutableMapOf<String, Any?>().apply {
    val fileName = video.text("fileName")
    listOf("categoryList", "tagList", "collections").forEach { field -> video.get(field)?.let { put(field, it) } }
    put("dislikes", state.feed.dislikedVideos.values.count { fileName in it })
    put("views", state.events.count { it.isJsonObject && it.asJsonObject.get("video")?.asString == fileName })
    put("comments", commentCount(fileName))
    if (viewer != null && fileName in state.feed.dislikedVideos[viewer].orEmpty()) put("rating", -1)
}

/** The signed-in user, or the id the device is counted under when no one is signed in. */
private fun StubServer.viewerOf(call: Call): Long? =
    state.userOf(call) ?: call.str("clientId")?.let { state.feed.guests.getOrPut(it) { state.nextId() } }

private fun StubServer.newestFirst(): List<JsonObject> = state.videos.values.sortedByDescending { it.get("createdAt").asLong }

private fun StubServer.search(call: Call, matches: (JsonObject) -> Boolean): Reply {
    seedFeed()
    return Reply.ok(videoPage(newestFirst().filter(matches).map { it.text("fileName") }, call, viewerOf(call)))
}

/** Adds the videos of the data file that `stub.feed` names, once, with accounts for their authors. */
private fun StubServer.seedFeed() {
    val file = System.getProperty("stub.feed")?.let(::File)?.takeIf { it.isFile } ?: return
    synchronized(state.feed) {
        if (state.feed.seeded) return
        state.feed.seeded = true
        JsonParser.parseString(file.readText()).asJsonArray.map { it.asJsonObject }.forEach { item ->
            val author = item.text("author")
            val authorId = state.profiles.entries.firstOrNull { it.value.text("username") == author }?.key
                ?: createAccount(author)
            val video = state.videos.getValue(addVideo(authorId, item.text("description")))
            listOf("categoryList", "tagList", "collections").forEach { field -> item.get(field)?.let { video.add(field, it) } }
        }
    }
}
