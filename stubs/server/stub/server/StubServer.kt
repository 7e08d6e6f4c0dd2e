/*
 * Stand-in for the app's own server, which can't be had here. A small HTTP server on a free
 * localhost port that speaks the request and response shapes of the app's Retrofit interfaces
 * (`POST app/...` with a JSON body that carries `clientId`). It keeps its state in memory and
 * answers from what it was sent and holds. tools/start.sh and the tests start it and point the app
 * at it through the system property app.host (read by com.elriro.BuildConfig.HOST).
 * Each part of the app adds its paths in a file of its own (`*Routes.kt`), registered below.
 */
package stub.server

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong

/** One request as a route sees it. */
class Call(
    val path: String,
    val headers: Map<String, String>,
    val bytes: ByteArray,
) {
    val text: String get() = String(bytes, Charsets.UTF_8)

    /** The JSON body; an empty object when there is none or it is not JSON. */
    val json: JsonObject by lazy {
        runCatching { JsonParser.parseString(text).asJsonObject }.getOrElse { JsonObject() }
    }

    /** The bearer token of the Authorization header, if any. */
    val token: String? get() = headers["authorization"]?.removePrefix("Bearer ")?.trim()

    fun str(name: String, obj: JsonObject = json): String? =
        obj.get(name)?.takeUnless { it.isJsonNull }?.asString

    fun long(name: String, obj: JsonObject = json): Long? =
        obj.get(name)?.takeUnless { it.isJsonNull }?.asLong

    fun obj(name: String): JsonObject = json.get(name)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
}

/** An answer: a status code and a body that Gson writes as JSON. */
class Reply(val code: Int, val body: Any?) {
    companion object {
        fun ok(body: Any? = emptyMap<String, Any>()) = Reply(200, body)
        fun error(code: Int, message: String) = Reply(code, mapOf("message" to message, "code" to code))
    }
}

/** What the server holds. Maps are keyed by id; every part of the app keeps its data here. */
class State {
    private val ids = AtomicLong(1000)
    fun nextId(): Long = ids.incrementAndGet()

    /** clientId -> the device data it was registered with. */
    val devices = ConcurrentHashMap<String, JsonObject>()

    /** Auth token -> user id, and refresh token -> user id. */
    val tokens = ConcurrentHashMap<String, Long>()
    val refreshTokens = ConcurrentHashMap<String, Long>()

    /** userId -> what the account signs in with (AuthRoutes); the account's profile is in profiles. */
    val users = ConcurrentHashMap<Long, User>()

    /** Address -> the sign-up data as sent, until the mailed code confirms it (AuthRoutes). */
    val pendingSignUps = ConcurrentHashMap<String, JsonObject>()

    /** The last code mailed to each address (sign-up confirmation, password reset): a test reads it here. */
    val codes = ConcurrentHashMap<String, Long>()

    /** Batched analytics events as they were sent. */
    val events = CopyOnWriteArrayList<JsonElement>()

    /** Purchase token -> the purchase as the store reports it (expireAt in seconds). Tests alone add them. */
    val storePurchases = ConcurrentHashMap<String, JsonObject>()

    /** "user:<id>" or "client:<clientId>" -> the purchases verified for it. */
    val subscriptions = ConcurrentHashMap<String, CopyOnWriteArrayList<JsonObject>>()

    /** Feedback messages as they were sent. */
    val feedback = CopyOnWriteArrayList<JsonObject>()

    /** userId -> the user's own profile fields (username, name, profileDescription, avatar, settings...). */
    val profiles = ConcurrentHashMap<Long, JsonObject>()

    /** fileName -> a video as the app reads it, plus "authorId" and "createdAt" (the order of uploads). */
    val videos = ConcurrentHashMap<String, JsonObject>()

    /** userId -> the fileNames of the videos the user liked, the latest first. */
    val likedVideos = ConcurrentHashMap<Long, CopyOnWriteArrayList<String>>()

    /** userId -> the avatar picture last uploaded. */
    val avatars = ConcurrentHashMap<Long, ByteArray>()

    /** Follower id -> ids of the users they follow. */
    val follows = ConcurrentHashMap<Long, MutableSet<Long>>()

    /** Switches of the stand-in itself, set by a test or the start command. */
    val flags = ConcurrentHashMap<String, Boolean>()

    /** clientId -> the referrer the debug switch last gave it. */
    val referrers = ConcurrentHashMap<String, String>()
    /** Ad configuration and in-house ads (AdsRoutes.kt). */
    val ads = AdsState()
    /** Share links, dictionary report lists, reports and video files (ShareRoutes.kt). */
    val share = ShareState()
    /** The feed's dislikes and guests (FeedRoutes.kt). */
    val feed = FeedState()
    /** Video comments and their likes (CommentRoutes.kt). */
    val comments = CommentState()
    /** Collections, hashtags and live streams (DiscoverRoutes.kt). */
    val discover = DiscoverState()
    /** Activity notifications: user id -> that user's notifications, newest first (NotificationRoutes). */
    val notifications = ConcurrentHashMap<Long, CopyOnWriteArrayList<JsonObject>>()

    /** The push catalog: the pushes the server holds for devices to ask for (NotificationRoutes). */
    val pushCatalog = CopyOnWriteArrayList<JsonObject>()

    /** Every request path, in order: tests read it to see what the app asked for. */
    val calls = CopyOnWriteArrayList<String>()

    /** The user whose token the request carries, if any. */
    fun userOf(call: Call): Long? = call.token?.let { tokens[it] }

    /** Makes a token pair for a user. */
    fun issueTokens(userId: Long): Pair<String, String> {
        val token = "t" + nextId()
        val refresh = "r" + nextId()
        tokens[token] = userId
        refreshTokens[refresh] = userId
        return token to refresh
    }
}

class StubServer {
    val state = State()
    private val routes = ConcurrentHashMap<String, (Call) -> Reply>()
    internal val gson = Gson()
    private var server: HttpServer? = null

    /** The base URL the app is given, ending in "/". */
    lateinit var url: String
        private set

    init {
        deviceRoutes()
        debugRoutes()
        adsRoutes()
        authRoutes()
        notificationRoutes()
        paywallRoutes()
        profileRoutes()
        shareRoutes()
        feedRoutes()
        commentRoutes()
        discoverRoutes()
        uploadRoutes()
    }

    /** Registers the handler of one path (without the leading "/"), e.g. "app/device-create"; a path whose last segment is a star serves every path of that folder. */
    fun route(path: String, handler: (Call) -> Reply) {
        routes[path] = handler
    }

    fun start(port: Int = 0): StubServer {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
        http.createContext("/") { exchange -> handle(exchange) }
        http.start()
        server = http
        url = "http://127.0.0.1:${http.address.port}/"
        return this
    }

    fun stop() {
        server?.stop(0)
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        val call = Call(
            path = path,
            headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() },
            bytes = exchange.requestBody.readBytes(),
        )
        state.calls.add(path)
        // A token the server didn't issue, or has revoked, is refused before any route sees it.
        val unknownToken = call.token?.let { !state.tokens.containsKey(it) } ?: false
        val reply = if (state.flags["down"] == true) Reply.error(503, "Service unavailable") else if (unknownToken) Reply.error(401, "Invalid token") else (routes[path] ?: routes[path.substringBeforeLast('/') + "/*"])?.let { handler ->
            runCatching { handler(call) }.getOrElse { Reply.error(500, it.toString()) }
        } ?: Reply.error(404, "no such path: $path")
        val out = when (val body = reply.body) {
            null -> ByteArray(0)
            is ByteArray -> body
            else -> gson.toJson(body).toByteArray()
        }
        exchange.responseHeaders.add("Content-Type", if (reply.body is ByteArray) "application/octet-stream" else "application/json")
        exchange.sendResponseHeaders(reply.code, if (out.isEmpty()) -1 else out.size.toLong())
        if (out.isNotEmpty()) exchange.responseBody.use { it.write(out) } else exchange.close()
    }

    companion object {
        /** The one server of this JVM, started on first use; app.host points at it. */
        val shared: StubServer by lazy {
            StubServer().start(System.getProperty("stub.port")?.toInt() ?: 0).also {
                System.setProperty("app.host", it.url)
            }
        }
    }
}
