package stub.server

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** What the share sheet's paths read and keep (ShareRoutes.kt). */
class ShareState {
    /** The dictionary's report types ({id, name, reports: [reason ids]}) and reasons ({id, name, parentId}). */
    val reportTypes = CopyOnWriteArrayList<JsonObject>()
    val reportReasons = CopyOnWriteArrayList<JsonObject>()

    /** The dictionary's categories ({id, title}), for the parts that read them. */
    val categories = CopyOnWriteArrayList<JsonObject>()

    /** Reports as they were sent ({userId, clientId, fileName, reportTypeId, reportId}). */
    val reports = CopyOnWriteArrayList<JsonObject>()

    /** fileName -> the video file's bytes, served at the video's url (files/<fileName>). */
    val videoFiles = ConcurrentHashMap<String, ByteArray>()
}

/**
 * The share sheet's paths: the link to share a video by, the dictionary (report types and reasons),
 * a report of a video, and the video files that the download (and the player) fetch.
 */
fun StubServer.shareRoutes() {
    val share = state.share
    if (share.reportTypes.isEmpty()) {
        val reasons = listOf("Spam", "Violence", "Nudity").map { name ->
            JsonObject().apply {
                addProperty("id", state.nextId())
                addProperty("name", name)
            }
        }
        share.reportReasons.addAll(reasons)
        share.reportTypes.add(JsonObject().apply {
            addProperty("id", state.nextId())
            addProperty("name", "video")
            add("reports", com.google.gson.JsonArray().apply { reasons.forEach { add(it.get("id")) } })
        })
    }
    route("app/video/share-link") { call ->
        if (!state.devices.containsKey(call.str("clientId"))) return@route Reply.error(400, "Unknown client")
        val fileName = call.str("fileName") ?: return@route Reply.error(400, "fileName is missing")
        if (!state.videos.containsKey(fileName)) return@route Reply.error(404, "No such video")
        Reply.ok(mapOf("link" to url + "v/" + fileName.removeSuffix(".mp4")))
    }
    route("app/dictionary") { call ->
        if (!state.devices.containsKey(call.str("clientId"))) return@route Reply.error(400, "Unknown client")
        Reply.ok(
            mapOf(
                "categoryList" to share.categories,
                "userReportTypeList" to share.reportTypes,
                "userReportList" to share.reportReasons,
            )
        )
    }
    route("app/report/video") { call ->
        val clientId = call.str("clientId")
        if (!state.devices.containsKey(clientId)) return@route Reply.error(400, "Unknown client")
        val fileName = call.str("fileName") ?: return@route Reply.error(400, "fileName is missing")
        if (!state.videos.containsKey(fileName)) return@route Reply.error(404, "No such video")
        val type = share.reportTypes.firstOrNull { it.get("id").asLong == call.long("reportTypeId") }
            ?: return@route Reply.error(400, "No such report type")
        val reportId = call.long("reportId")
        if (type.getAsJsonArray("reports").none { it.asLong == reportId }) return@route Reply.error(400, "No such reason")
        share.reports.add(call.json.deepCopy().apply { state.userOf(call)?.let { addProperty("userId", it) } })
        Reply.ok()
    }
    route("files/*") { call ->
        share.videoFiles[call.path.substringAfterLast('/')]?.let { Reply.ok(it) } ?: Reply.error(404, "No such file")
    }
}
