/*
 * Stand-in for the app's server (see StubServer.kt): the video upload. The multipart form names a
 * known device and carries description, source and the video; the video is stored as
 * StubServer.addVideo stores one, so it shows in the feeds and on its author's profile, and its file
 * is served at files/<fileName>.
 */
package stub.server

fun StubServer.uploadRoutes() {
    route("app/video/upload") { call ->
        val userId = state.userOf(call) ?: return@route Reply.error(401, "Not signed in")
        val parts = multipart(call).mapValues { it.value.second }
        if (!state.devices.containsKey(parts["clientId"]?.let { String(it) })) return@route Reply.error(400, "Unknown client")
        val video = parts["video"] ?: return@route Reply.error(400, "video part is missing")
        val fileName = addVideo(userId, parts["description"]?.let { String(it, Charsets.UTF_8) }.orEmpty())
        state.videos[fileName]!!.addProperty("source", parts["source"]?.let { String(it) })
        route("files/$fileName") { Reply.ok(video) }
        Reply.ok(mapOf("fileName" to fileName))
    }
}
