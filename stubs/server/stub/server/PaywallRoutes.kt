package stub.server

import com.google.gson.JsonObject
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Premium status and purchase verification (what the server would learn from the store about a
 * purchase token is in State.storePurchases, which only tests fill), and feedback messages.
 */
fun StubServer.paywallRoutes() {
    route("app/premium/verify") { call ->
        val clientId = call.str("clientId") ?: return@route Reply.error(400, "clientId is missing")
        val token = call.str("purchaseToken") ?: return@route Reply.error(400, "purchaseToken is missing")
        val purchase = state.storePurchases[token] ?: return@route Reply.error(404, "unknown purchase token")
        val accountId = call.str("obfuscatedAccountId", purchase)
        when {
            accountId != null && accountId != clientId -> Reply.error(404, "purchase of another account")
            purchase.expireAt() <= nowSeconds() -> Reply.error(404, "subscription expired")
            else -> {
                state.subscriptions.getOrPut(owner(call, clientId)) { CopyOnWriteArrayList() }.addIfAbsent(purchase)
                Reply.ok(mapOf("activeSubscription" to subscription(purchase)))
            }
        }
    }
    route("app/premium/status") { call ->
        val clientId = call.str("clientId") ?: return@route Reply.error(400, "clientId is missing")
        val owned = state.subscriptions[owner(call, clientId)].orEmpty()
        val active = owned.filter { it.expireAt() > nowSeconds() }.maxByOrNull { it.expireAt() }
        Reply.ok(mapOf("activeSubscription" to active?.let(::subscription), "hadSubscriptions" to owned.isNotEmpty()))
    }
    route("app/feedback") { call ->
        call.str("clientId") ?: return@route Reply.error(400, "clientId is missing")
        if (call.str("text").isNullOrBlank()) return@route Reply.error(400, "text is empty")
        state.feedback.add(call.json)
        Reply.ok()
    }
}

/** A subscription of the user that the store has confirmed, running until [expireAt] (seconds), as a test sets it. */
fun StubServer.holdSubscription(userId: Long, expireAt: Long) {
    state.subscriptions.getOrPut("user:$userId") { CopyOnWriteArrayList() }.add(JsonObject().apply { addProperty("expireAt", expireAt) })
}

/** The signed-in user of the call, or else the client. */
private fun StubServer.owner(call: Call, clientId: String): String =
    state.userOf(call)?.let { "user:$it" } ?: "client:$clientId"

private fun JsonObject.expireAt(): Long = get("expireAt").asLong

private fun subscription(purchase: JsonObject) = mapOf(
    "expireAt" to purchase.expireAt(),
    "userCancellation" to (purchase.get("userCancellation")?.asBoolean ?: false),
)

private fun nowSeconds(): Long = System.currentTimeMillis() / 1000
