package stub.server

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** Collections, hashtags and live streams, with the videos (State.videos) that each holds. */
class DiscoverState {
    /** Collection id -> its title and image. */
    val collections = ConcurrentHashMap<Long, JsonObject>()

    /** Collection or hashtag id -> the fileNames of its videos, in their order. */
    val collectionVideos = ConcurrentHashMap<Long, CopyOnWriteArrayList<String>>()
    val tagVideos = ConcurrentHashMap<Long, CopyOnWriteArrayList<String>>()

    /** Live streams as the app reads them, plus "authorId"; startedAt and duration in ms. */
    val streams = CopyOnWriteArrayList<JsonObject>()

    /** The stream ids that the app reported shown, in order. */
    val shownStreams = CopyOnWriteArrayList<String>()
}

/**
 * The discover tab's collections and the videos of a collection (by token, [COLLECTION_PAGE] a page),
 * of hashtags and of a search by description (by page number); the live streams.
 */
fun StubServer.discoverRoutes() {
    val discover = state.discover
    route("app/collection/list") {
        Reply.ok(discover.collections.entries.sortedBy { it.key }.map { (id, c) -> c.deepCopy().apply { addProperty("id", id) } })
    }
    route("app/video/get") { call ->
        val collectionId = call.long("collectionId") ?: return@route Reply.error(400, "collectionId is missing")
        val fileNames = discover.collectionVideos[collectionId].orEmpty().filter { state.videos.containsKey(it) }
        val offset = call.str("token")?.toInt() ?: 0
        val pageCall = Call(
            call.path, call.headers,
            """{"pagination":{"page":${offset / COLLECTION_PAGE + 1},"recordsPerPage":$COLLECTION_PAGE}}""".toByteArray()
        )
        val next = (offset + COLLECTION_PAGE).takeIf { it < fileNames.size }?.toString()
        Reply.ok(mapOf("videos" to videoPage(fileNames, pageCall, state.userOf(call))["videos"], "token" to next))
    }
    route("app/video/search-by-tag") { call ->
        val tagIds = call.json.getAsJsonArray("search")?.map { it.asLong }.orEmpty()
        val fileNames = tagIds.flatMap { discover.tagVideos[it].orEmpty() }.distinct().filter { state.videos.containsKey(it) }
        Reply.ok(videoPage(fileNames, call, state.userOf(call)))
    }
    route("app/video/search-by-description") { call ->
        val query = call.str("search").orEmpty().trim()
        val fileNames = state.videos.values.filter { query.isNotEmpty() && it.text("description").contains(query, ignoreCase = true) }
            .sortedByDescending { it.get("createdAt").asLong }
            .map { it.text("fileName") }
        Reply.ok(videoPage(fileNames, call, state.userOf(call)))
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

private const val COLLECTION_PAGE = 8

/** Adds a collection of the given videos and returns its id. */
fun StubServer.addCollection(title: String, fileNames: List<String>): Long {
    val id = state.nextId()
    state.discover.collections[id] = JsonObject().apply {
        addProperty("title", title)
        addProperty("image", url + "files/collection$id.jpg")
    }
    state.discover.collectionVideos[id] = CopyOnWriteArrayList(fileNames)
    return id
}

/** Adds a hashtag of the given videos and returns its id. */
fun StubServer.addHashTag(fileNames: List<String>): Long {
    val id = state.nextId()
    state.discover.tagVideos[id] = CopyOnWriteArrayList(fileNames)
    return id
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
