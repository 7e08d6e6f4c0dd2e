package stub.server

/**
 * The debug "switch referrer" call: each call turns a registered client from organic to
 * non-organic or back. A client starts as its registration's referrer said (none: organic).
 */
fun StubServer.debugRoutes() {
    route("app/debug/referrer-switch") { call ->
        val clientId = call.str("clientId")
        val device = clientId?.let { state.devices[it] } ?: return@route Reply.error(400, "Unknown client")
        val current = state.referrers[clientId]
            ?: if (call.str("referrer", device).isNullOrEmpty()) ORGANIC else NON_ORGANIC
        val switched = if (current == ORGANIC) NON_ORGANIC else ORGANIC
        state.referrers[clientId] = switched
        Reply.ok(mapOf("referrer" to switched))
    }
}

private const val ORGANIC = "organic"
private const val NON_ORGANIC = "non-organic"
