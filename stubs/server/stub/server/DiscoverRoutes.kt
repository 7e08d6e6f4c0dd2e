package stub.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** Collections, hashtags and live streams; a video names its collections and tags itself (FeedRoutes). */
class DiscoverState {
    /** Collection id -> its id, title and image; the stand-in also lists those that videos name. */
    val collections = ConcurrentHashMap<Long, JsonObject>()

    /** Hashtag id -> its name, as a video's tagList holds it. */
    val tags = ConcurrentHashMap<Long, String>()

    /** Live streams as the app reads them, plus "authorId"; startedAt and duration in ms. */
    val streams = CopyOnWriteArrayList<JsonObject>()

    /** The stream ids that the app reported shown, in order. */
    val shownStreams = CopyOnWriteArrayList<String>()
}

/** The discover tab's collections and the live streams (their videos and searches are in FeedRoutes). */
fun StubServer.discoverRoutes() {
    val discover = state.discover
    route("app/collection/list") {
        val named = state.videos.values.flatMap { video -> video.getAsJsonArray("collections")?.map { it.asJsonObject }.orEmpty() }
        Reply.ok((named + discover.collections.values).associateBy { it.get("id").asLong }.toSortedMap().values)
    }
    route("app/stream/list") { call ->
        val viewer = state.userOf(call) ?: -1
        Reply.ok(discover.streams.map { stream ->
            stream.deepCopy().apply {
                remove("authorId")
                add("user", gson.toJsonTree(authorLite(stream.get("authorId").asLong, viewer)))
            }
        })
    }
    route("app/stream/shown") { call ->
        discover.shownStreams.add(call.str("streamId") ?: return@route Reply.error(400, "streamId is missing"))
        Reply.ok()
    }
}

/** Adds a collection of the given videos and returns its id. */
fun StubServer.addCollection(title: String, fileNames: List<String>): Long {
    val id = state.nextId()
    state.discover.collections[id] = JsonObject().apply {
        addProperty("id", id)
        addProperty("title", title)
        addProperty("image", url + "files/collection$id.jpg")
    }
    fileNames.forEach { tagVideo(it, "collections", gson.toJsonTree(mapOf("id" to id, "title" to title))) }
    return id
}

/** Adds the hashtag [name] to the given videos and returns its id. */
fun StubServer.addHashTag(name: String, fileNames: List<String>): Long {
    val id = state.nextId()
    state.discover.tags[id] = name
    fileNames.forEach { tagVideo(it, "tagList", JsonPrimitive(name)) }
    return id
}

private fun StubServer.tagVideo(fileName: String, field: String, value: JsonElement) {
    val video = state.videos.getValue(fileName)
    (video.getAsJsonArray(field) ?: JsonArray().also { video.add(field, it) }).add(value)
}

/** Adds a stream of [authorId] that started [startedAgoMs] ago and lasts [durationMs]; returns its id. */
fun StubServer.addStream(authorId: Long, collectionIds: List<Long>, startedAgoMs: Long = 0, durationMs: Long = 3_600_000): String {
    val id = "stream" + state.nextId()
    state.discover.streams.add(JsonObject().apply {
        addProperty("streamId", id)
        addProperty("authorId", authorId)
        addProperty("url", url + "files/$id.m3u8")
        addProperty("firstFrame", url + "files/$id.jpg")
        addProperty("viewersCount", 0)
        addProperty("startedAt", System.currentTimeMillis() - startedAgoMs)
        addProperty("duration", durationMs)
        add("collectionIds", gson.toJsonTree(collectionIds))
    })
    return id
}
