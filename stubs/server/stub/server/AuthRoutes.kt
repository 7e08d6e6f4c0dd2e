package stub.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Base64
import kotlin.random.Random

/**
 * An account. Password is null for accounts made with a provider; the provider ids link Google
 * and Facebook accounts to it.
 */
class User(
    val id: Long,
    var email: String?,
    var username: String,
    var password: String?,
    var birthday: String?,
) {
    var googleUserId: String? = null
    var facebookUserId: String? = null
}

/**
 * Sign-in and sign-out, in-app sign-up with a mailed code, field uniqueness, password reset, and
 * sign-in or sign-up with a Google or Facebook token. Mailing a code means keeping it in
 * state.codes.
 */
fun StubServer.authRoutes() {
    route("app/auth/field-unique") { call ->
        if (!state.devices.containsKey(call.str("clientId"))) return@route Reply.error(400, "Unknown client")
        val value = call.str("value") ?: return@route Reply.error(400, "No value")
        val taken = when (call.str("field")) {
            "email" -> userByEmail(value) != null
            "username" -> userByName(value) != null
            "googleUserId" -> state.users.values.any { it.googleUserId == value }
            "facebookUserId" -> state.users.values.any { it.facebookUserId == value }
            "googleToken", "facebookToken" -> {
                val email = emailOfToken(value) ?: return@route Reply.error(404, "No email behind the token")
                userByEmail(email) != null
            }
            else -> return@route Reply.error(400, "Unknown field")
        }
        Reply.ok(mapOf("result" to !taken))
    }
    route("app/auth/sign-in") { call ->
        if (!state.devices.containsKey(call.str("clientId"))) return@route Reply.error(400, "Unknown client")
        val data = call.obj("data")
        val email = call.str("email", data)
        val user = if (email != null) {
            userByEmail(email) ?: return@route Reply.error(400, "Unknown email")
        } else {
            call.str("username", data)?.let { userByName(it) } ?: return@route Reply.error(400, "Unknown username")
        }
        if (user.password == null || user.password != call.str("password", data)) {
            return@route Reply.error(400, "Invalid password")
        }
        tokensOf(user)
    }
    route("app/auth/logout") { call ->
        val userId = state.userOf(call) ?: return@route Reply.error(400, "Not signed in")
        call.token?.let { state.tokens.remove(it) }
        state.refreshTokens.values.removeAll { it == userId }
        Reply.ok()
    }
    route("app/auth/sign-up") { call ->
        if (!state.devices.containsKey(call.str("clientId"))) return@route Reply.error(400, "Unknown client")
        val data = call.obj("data")
        val email = call.str("username", data)?.trim().orEmpty()
        val username = call.str("name", data)?.trim().orEmpty()
        val password = call.str("password", data).orEmpty()
        when {
            !email.contains('@') -> Reply.error(400, "Invalid email")
            username.isEmpty() -> Reply.error(400, "Empty username")
            password.isEmpty() -> Reply.error(400, "Empty password")
            password != call.str("repeat", data) -> Reply.error(400, "Passwords do not match")
            userByEmail(email) != null -> Reply.error(400, "Email already registered")
            userByName(username) != null -> Reply.error(400, "Username already taken")
            else -> {
                state.pendingSignUps[email.lowercase()] =
                    User(state.nextId(), email, username, password, call.str("birthday", data))
                mailCode(email)
                Reply.ok()
            }
        }
    }
    route("app/auth/sign-up-confirm") { call ->
        val data = call.obj("data")
        val email = call.str("username", data)?.lowercase().orEmpty()
        val user = state.pendingSignUps[email] ?: return@route Reply.error(400, "Unknown email")
        if (call.long("code", data) != state.codes[email]) return@route Reply.error(400, "Invalid confirmation code")
        if (userByName(user.username) != null) return@route Reply.error(400, "Username already taken")
        state.pendingSignUps.remove(email)
        state.codes.remove(email)
        state.users[user.id] = user
        Reply.ok()
    }
    route("app/auth/reset-password") { call ->
        val email = call.str("email", call.obj("data")).orEmpty()
        if (userByEmail(email) == null) return@route Reply.error(400, "Email not registered")
        mailCode(email)
        Reply.ok()
    }
    route("app/auth/reset-password-confirm") { call ->
        val data = call.obj("data")
        val email = call.str("email", data)?.lowercase().orEmpty()
        if (state.codes[email] == null || call.long("code", data) != state.codes[email]) {
            return@route Reply.error(400, "Invalid confirmation code")
        }
        Reply.ok()
    }
    route("app/auth/new-password") { call ->
        val data = call.obj("data")
        val email = call.str("email", data)?.lowercase().orEmpty()
        val password = call.str("password", data).orEmpty()
        val user = userByEmail(email)
        when {
            user == null -> Reply.error(400, "Email not registered")
            state.codes[email] == null || call.long("code", data) != state.codes[email] ->
                Reply.error(400, "Invalid confirmation code")
            password.isEmpty() || password != call.str("repeatPassword", data) ->
                Reply.error(400, "Passwords do not match")
            else -> {
                user.password = password
                state.codes.remove(email)
                Reply.ok()
            }
        }
    }
    route("app/auth/google") { call -> oAuth(call, google = true) }
    route("app/auth/facebook") { call -> oAuth(call, google = false) }
}

/**
 * Without a name the provider's account signs in (found by its id, or by the email its token
 * names); with one, a new account is made for it.
 */
private fun StubServer.oAuth(call: Call, google: Boolean): Reply {
    if (!state.devices.containsKey(call.str("clientId"))) return Reply.error(400, "Unknown client")
    val data = call.obj("data")
    val token = call.str("token", data).orEmpty()
    val providerId = call.str("userId", data) ?: return Reply.error(400, "No user id")
    if (google && subjectOfToken(token) != providerId) return Reply.error(400, "Invalid token")
    val email = emailOfToken(token)
    val linked = state.users.values.firstOrNull { (if (google) it.googleUserId else it.facebookUserId) == providerId }
    val name = call.str("name", data)?.trim()
    if (name == null) {
        val user = linked ?: email?.let { userByEmail(it) } ?: return Reply.error(400, "User not registered")
        if (google) user.googleUserId = providerId else user.facebookUserId = providerId
        return tokensOf(user)
    }
    return when {
        linked != null -> Reply.error(400, "User already registered")
        name.isEmpty() -> Reply.error(400, "Empty username")
        userByName(name) != null -> Reply.error(400, "Username already taken")
        email != null && userByEmail(email) != null -> Reply.error(400, "Email already registered")
        else -> {
            val user = User(state.nextId(), email, name, null, call.str("birthday", data))
            if (google) user.googleUserId = providerId else user.facebookUserId = providerId
            state.users[user.id] = user
            tokensOf(user)
        }
    }
}

private fun StubServer.userByEmail(email: String): User? =
    state.users.values.firstOrNull { it.email.equals(email.trim(), ignoreCase = true) }

private fun StubServer.userByName(username: String): User? =
    state.users.values.firstOrNull { it.username.equals(username.trim(), ignoreCase = true) }

private fun StubServer.tokensOf(user: User): Reply {
    val (token, refresh) = state.issueTokens(user.id)
    return Reply.ok(mapOf("token" to token, "refreshToken" to refresh))
}

/** A new six-digit code for the address, as the mail would carry it. */
private fun StubServer.mailCode(email: String) {
    state.codes[email.lowercase()] = Random.nextLong(0, 1_000_000)
}

/** The payload of an ID token (header.payload.signature); null for a token of another form. */
private fun payloadOf(token: String): JsonObject? = runCatching {
    JsonParser.parseString(String(Base64.getUrlDecoder().decode(token.split('.')[1]))).asJsonObject
}.getOrNull()

private fun emailOfToken(token: String): String? =
    payloadOf(token)?.get("email")?.takeUnless { it.isJsonNull }?.asString

private fun subjectOfToken(token: String): String? =
    payloadOf(token)?.get("sub")?.takeUnless { it.isJsonNull }?.asString
