package stub.server

import com.google.gson.JsonObject
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/** What the server holds for ads: the ad configuration, the in-house ads and the events sent about them. */
class AdsState {
    /** The ad configuration (formats and placements); null: the server has none set. */
    val config = AtomicReference<JsonObject?>(null)

    /** In-house ads, served in turn. */
    val votTakAds = CopyOnWriteArrayList<JsonObject>()
    val served = AtomicInteger()

    /** In-house ad events as they were sent. */
    val votTakEvents = CopyOnWriteArrayList<JsonObject>()
}

/**
 * The ad configuration and the app's own in-house ads. Every call must come from a registered
 * device.
 */
fun StubServer.adsRoutes() {
    fun known(call: Call) = state.devices.containsKey(call.str("clientId"))

    route("app/ad/config") { call ->
        if (!known(call)) return@route Reply.error(400, "Unknown client")
        Reply.ok(state.ads.config.get() ?: JsonObject())
    }
    route("app/ad/vottak") { call ->
        if (!known(call)) return@route Reply.error(400, "Unknown client")
        val ads = state.ads.votTakAds
        if (ads.isEmpty()) return@route Reply.error(404, "No ad")
        Reply.ok(ads[state.ads.served.getAndIncrement() % ads.size])
    }
    route("app/ad/vottak/event") { call ->
        if (!known(call)) return@route Reply.error(400, "Unknown client")
        if (state.ads.votTakAds.none { it.get("videoId")?.asString == call.str("videoId") }) {
            return@route Reply.error(404, "No such ad")
        }
        state.ads.votTakEvents.add(call.json)
        Reply.ok()
    }
}
