package stub.server


/**
 * Device registration (the client id), relogin with a refresh token, and the analytics batch.
 */
fun StubServer.deviceRoutes() {
    route("app/device/create") { call ->
        // A device that names its client id keeps it; a new one gets the next id.
        val clientId = call.str("clientId")?.takeIf { state.devices.containsKey(it) } ?: "c${state.nextId()}"
        state.devices[clientId] = call.json
        Reply.ok(
            mapOf(
                "clientId" to clientId,
                "appOpenAvailable" to appOpenAvailable,
                "videoUploadSupported" to true,
            )
        )
    }
    route("app/auth/relogin") { call ->
        val userId = call.str("refreshToken")?.let { state.refreshTokens.remove(it) }
        if (userId == null || !state.devices.containsKey(call.str("clientId"))) {
            Reply.error(400, "Invalid refresh token")
        } else {
            val (token, refresh) = state.issueTokens(userId)
            Reply.ok(mapOf("token" to token, "refreshToken" to refresh))
        }
    }
    route("app/analytics/batch") { call ->
        if (!state.devices.containsKey(call.str("clientId"))) return@route Reply.error(400, "Unknown client")
        call.json.getAsJsonArray("events")?.forEach { state.events.add(it) }
        Reply.ok()
    }
}

/** Whether devices are told that an app-open ad may be shown at launch (set by a test or the start). */
var StubServer.appOpenAvailable: Boolean
    get() = state.flags["appOpenAvailable"] ?: false
    set(value) {
        state.flags["appOpenAvailable"] = value
    }

/** While true the server answers every request with 503, as a server that is down. */
var StubServer.down: Boolean
    get() = state.flags["down"] ?: false
    set(value) {
        state.flags["down"] = value
    }

/** A token that the server no longer takes (it answers 401 to it). */
fun StubServer.revoke(token: String) {
    state.tokens.remove(token)
}

