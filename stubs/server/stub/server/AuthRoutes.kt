/*
 * Serves the stub server's account endpoints: each route checks its input, finds accounts by email
 * or username across state.users and state.profiles, and answers with a token pair from
 * state.issueTokens or an error. Sign-up takes two calls: sign-up keeps the request data in
 * state.pendingSignUps and mails a code, and sign-up-confirm checks that code and makes the
 * account. Password reset takes three: reset-password mails a code, reset-password-confirm checks
 * it and keeps it, and new-password checks it again, sets the password and drops it. Codes and
 * pending sign-ups are keyed by the lowercased email.
 */
package stub.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Base64
import kotlin.random.Random

/**
 * What an account signs in with. Password is null for accounts made with a provider; the provider
 * ids link Google and Facebook accounts to it. The rest of the account is its profile
 * (state.profiles, under the same id).
 */
class User(
    val id: Long,
    var email: String?,
    var password: String?,
) {
    /**
     * Set by oAuth when a Google account signs in or is made, and looked up by field-unique and
     * oAuth.
     */
    var googleUserId: String? = null
    var facebookUserId: String? = null
}

/**
 * Sign-in and sign-out, in-app sign-up with a mailed code, field uniqueness, password reset, and
 * sign-in or sign-up with a Google or Facebook token. Mailing a code means keeping it in
 * state.codes.
 */
fun StubServer.authRoutes() {
    // Answers whether a value is still free. For the token fields, the email inside the token's
    // payload is checked instead of the token.
    route("app/auth/field-unique") { call ->
        if (!state.devices.containsKey(call.str("clientId"))) return@route Reply.error(400, "Unknown client")
        val value = call.str("value") ?: return@route Reply.error(400, "No value")
        val taken = when (call.str("field")) {
            "email" -> accountByEmail(value) != null
            "username" -> accountByUsername(value) != null
            "googleUserId" -> state.users.values.any { it.googleUserId == value }
            "facebookUserId" -> state.users.values.any { it.facebookUserId == value }
            "googleToken", "facebookToken" -> {
                val email = emailOfToken(value) ?: return@route Reply.error(404, "No email behind the token")
                accountByEmail(email) != null
            }
            else -> return@route Reply.error(400, "Unknown field")
        }
        // Result true means the value is free, so a taken value gives false.
        Reply.ok(mapOf("result" to !taken))
    }
    route("app/auth/sign-in") { call ->
        if (!state.devices.containsKey(call.str("clientId"))) return@route Reply.error(400, "Unknown client")
        val data = call.obj("data")
        // An email, when sent, wins over the username.
        val email = call.str("email", data)
        val id = if (email != null) {
            accountByEmail(email) ?: return@route Reply.error(400, "Unknown email")
        } else {
            call.str("username", data)?.let { accountByUsername(it) } ?: return@route Reply.error(400, "Unknown username")
        }
        // Accounts made with a provider have no password, so they can never sign in here. Accounts
        // found only through their profile have no User entry and get the same error.
        val password = state.users[id]?.password
        if (password == null || password != call.str("password", data)) {
            return@route Reply.error(400, "Invalid password")
        }
        tokensOf(id)
    }
    route("app/auth/logout") { call ->
        call.str("clientId") ?: return@route Reply.error(400, "clientId is missing")
        val userId = state.userOf(call)
        call.token?.let { state.tokens.remove(it) }
        // Drops every refresh token of the user, not only this device's.
        state.refreshTokens.values.removeAll { it == userId }
        Reply.ok()
    }
    route("app/auth/sign-up") { call ->
        if (!state.devices.containsKey(call.str("clientId"))) return@route Reply.error(400, "Unknown client")
        val data = call.obj("data")
        // The email arrives in the "username" field and the display username in "name".
        val email = call.str("username", data)?.trim().orEmpty()
        val username = call.str("name", data)?.trim().orEmpty()
        val password = call.str("password", data).orEmpty()
        // The first failing check answers. For example, "bob" with an empty password gives
        // "Invalid email".
        when {
            !email.contains('@') -> Reply.error(400, "Invalid email")
            username.isEmpty() -> Reply.error(400, "Empty username")
            password.isEmpty() -> Reply.error(400, "Empty password")
            password != call.str("repeat", data) -> Reply.error(400, "Passwords do not match")
            accountByEmail(email) != null -> Reply.error(400, "Email already registered")
            accountByUsername(username) != null -> Reply.error(400, "Username already taken")
            else -> {
                // A repeated sign-up for the same address replaces the pending data and mails a
                // new code.
                state.pendingSignUps[email.lowercase()] = data
                mailCode(email)
                Reply.ok()
            }
        }
    }
    route("app/auth/sign-up-confirm") { call ->
        val data = call.obj("data")
        val email = call.str("username", data)?.lowercase().orEmpty()
        val signUp = state.pendingSignUps[email] ?: return@route Reply.error(400, "Unknown email")
        if (call.long("code", data) != state.codes[email]) return@route Reply.error(400, "Invalid confirmation code")
        val username = call.str("name", signUp).orEmpty()
        // The username is checked again because another account may have taken it since the
        // sign-up call.
        if (accountByUsername(username) != null) return@route Reply.error(400, "Username already taken")
        state.pendingSignUps.remove(email)
        state.codes.remove(email)
        // The account keeps the email as the sign-up data holds it. The lowercased form is only
        // the key.
        newAccount(call.str("username", signUp)!!, username, call.str("password", signUp), call.str("birthday", signUp))
        Reply.ok()
    }
    route("app/auth/reset-password") { call ->
        val email = call.str("email", call.obj("data")).orEmpty()
        if (accountByEmail(email) == null) return@route Reply.error(400, "Email not registered")
        mailCode(email)
        Reply.ok()
    }
    route("app/auth/reset-password-confirm") { call ->
        val data = call.obj("data")
        val email = call.str("email", data)?.lowercase().orEmpty()
        // The explicit null check stops a missing code from matching a request that sends no code.
        // The code is kept so that new-password can check it again.
        if (state.codes[email] == null || call.long("code", data) != state.codes[email]) {
            return@route Reply.error(400, "Invalid confirmation code")
        }
        Reply.ok()
    }
    route("app/auth/new-password") { call ->
        val data = call.obj("data")
        val email = call.str("email", data)?.lowercase().orEmpty()
        val password = call.str("password", data).orEmpty()
        val id = accountByEmail(email)
        when {
            id == null -> Reply.error(400, "Email not registered")
            state.codes[email] == null || call.long("code", data) != state.codes[email] ->
                Reply.error(400, "Invalid confirmation code")
            password.isEmpty() || password != call.str("repeatPassword", data) ->
                Reply.error(400, "Passwords do not match")
            else -> {
                // getOrPut covers an account that exists only as a profile, found by its profile
                // email.
                state.users.getOrPut(id) { User(id, email, null) }.password = password
                // Removing the code means one code sets the password only once.
                state.codes.remove(email)
                Reply.ok()
            }
        }
    }
    // Both providers share oAuth. Only Google tokens must name the user id as their subject.
    route("app/auth/google") { call -> oAuth(call, google = true) }
    route("app/auth/facebook") { call -> oAuth(call, google = false) }
}

/** Makes an account as the sign-up does: its sign-in data and its profile. */
fun StubServer.newAccount(email: String?, username: String, password: String?, birthday: String?): User {
    // The user and its profile share one id from state.nextId(). A missing email or birthday is
    // stored as "".
    val user = User(state.nextId(), email, password)
    state.users[user.id] = user
    state.profiles[user.id] = JsonObject().apply {
        addProperty("username", username)
        addProperty("name", username)
        addProperty("email", email.orEmpty())
        addProperty("birthday", birthday.orEmpty())
        addProperty("language", "en")
        addProperty("profileDescription", "")
        addProperty("avatar", "")
        addProperty("willBeDeleted", "")
    }
    return user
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
    // Only the token's payload is read (see payloadOf). A Facebook token is never matched against
    // the user id.
    if (google && subjectOfToken(token) != providerId) return Reply.error(400, "Invalid token")
    val email = emailOfToken(token)
    val linked = state.users.values.firstOrNull { (if (google) it.googleUserId else it.facebookUserId) == providerId }
    val name = call.str("name", data)?.trim()
    // A missing name means sign-in. A name that trims to "" goes on to sign-up and fails there as
    // "Empty username".
    if (name == null) {
        // The linked account is tried first, then the token's email. So a Google sign-in whose
        // email matches a password account links Google to that account.
        val id = linked?.id ?: email?.let { accountByEmail(it) } ?: return Reply.error(400, "User not registered")
        val user = state.users.getOrPut(id) { User(id, email, null) }
        if (google) user.googleUserId = providerId else user.facebookUserId = providerId
        return tokensOf(id)
    }
    return when {
        linked != null -> Reply.error(400, "User already registered")
        name.isEmpty() -> Reply.error(400, "Empty username")
        accountByUsername(name) != null -> Reply.error(400, "Username already taken")
        // A token with no email skips this check, and the account is made with an empty email.
        email != null && accountByEmail(email) != null -> Reply.error(400, "Email already registered")
        else -> {
            val user = newAccount(email, name, null, call.str("birthday", data))
            if (google) user.googleUserId = providerId else user.facebookUserId = providerId
            tokensOf(user.id)
        }
    }
}

private fun StubServer.accountByEmail(email: String): Long? {
    val address = email.trim()
    // Sign-in users are searched before profiles. Only the argument is trimmed, not the stored
    // emails, and case is ignored.
    return state.users.values.firstOrNull { it.email.equals(address, ignoreCase = true) }?.id
        ?: state.profiles.entries.firstOrNull { it.value.get("email")?.asString.equals(address, ignoreCase = true) }?.key
}

/** Profile edits may change a username, so the profiles hold the current ones. */
private fun StubServer.accountByUsername(username: String): Long? =
    state.profiles.entries.firstOrNull { it.value.get("username")?.asString.equals(username.trim(), ignoreCase = true) }?.key

private fun StubServer.tokensOf(userId: Long): Reply {
    val (token, refresh) = state.issueTokens(userId)
    return Reply.ok(mapOf("token" to token, "refreshToken" to refresh))
}

/** A new six-digit code for the address, as the mail would carry it. */
private fun StubServer.mailCode(email: String) {
    // The code is a number from 0 to 999,999. A new one replaces any earlier code for the address.
    state.codes[email.lowercase()] = Random.nextLong(0, 1_000_000)
}

/** The payload of an ID token (header.payload.signature); null for a token of another form. */
private fun payloadOf(token: String): JsonObject? = runCatching {
    // The payload is the second dot-separated part, decoded as URL-safe Base64 and parsed as a
    // JSON object. A token with no dot, bad Base64 or a non-object payload fails inside
    // runCatching and gives null.
    JsonParser.parseString(String(Base64.getUrlDecoder().decode(token.split('.')[1]))).asJsonObject
}.getOrNull()

/**
 * A JSON null email reads as no email.
 */
private fun emailOfToken(token: String): String? =
    payloadOf(token)?.get("email")?.takeUnless { it.isJsonNull }?.asString

private fun subjectOfToken(token: String): String? =
    payloadOf(token)?.get("sub")?.takeUnless { it.isJsonNull }?.asString
