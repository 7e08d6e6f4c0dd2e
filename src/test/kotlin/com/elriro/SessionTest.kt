/*
 * Runs the app against the stub server and checks the session state kept in Hawk. The first test
 * expects a fresh start to store a device client id that the server did not hold before launch and
 * holds afterwards. The two token tests issue a token pair and remove the access token from the
 * server, and one of them also removes the refresh token. Before launch they write the pair and
 * one queued batch event into Hawk. Relogin calls are counted from a baseline, so only calls made
 * after launch count.
 */
package com.elriro

import com.orhanobut.hawk.Hawk
import com.prinotra.vottak.common.batch.domain.data.BatchData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Device registration, the client id, the analytics upload and relogin on a 401. */
class SessionTest : AppTest() {

    @Test
    fun newStartRegistersTheDeviceAndKeepsItsClientId() {
        // This snapshot is taken before launch, so an id the server already held cannot pass as
        // the new registration.
        val devicesBefore = server.state.devices.keys.toSet()
        launchMain()
        waitUntil(message = "a stored client id") { Hawk.get<String?>("device_client_id", null) != null }
        val clientId = Hawk.get<String>("device_client_id")
        assertFalse(clientId in devicesBefore)
        assertTrue(clientId in server.state.devices.keys)
        assertEquals("android", server.state.devices[clientId]!!.get("platform").asString)
    }

    @Test
    fun aRefusedTokenIsRenewedWithTheRefreshToken() {
        // The pair starts valid. Removing the access token on the next line makes the server
        // refuse it, while the refresh token stays usable.
        val (token, refresh) = server.state.issueTokens(userId = 7)
        server.state.tokens.remove(token)
        signInAndQueueAnEvent(token, refresh)
        // This is a baseline, so the wait below needs a relogin beyond any the server recorded
        // earlier.
        val relogins = reloginCount()
        launchMain()
        // The analytics upload carries the refused token: the server answers 401, the app
        // trades the refresh token for a new pair and sends the upload again with it.
        waitUntil(message = "relogin") { reloginCount() > relogins }
        waitUntil(message = "the new token stored") { Hawk.get<String?>("token", null) != token }
        val newToken = Hawk.get<String>("token")
        assertEquals(7L, server.state.tokens[newToken])
        // The refresh token that was traded must be gone from the server's table, so it cannot be
        // used a second time.
        assertFalse(refresh in server.state.refreshTokens.keys)
    }

    @Test
    fun aRefusedRefreshTokenSignsTheUserOut() {
        val (token, refresh) = server.state.issueTokens(userId = 8)
        server.state.tokens.remove(token)
        server.state.refreshTokens.remove(refresh)
        signInAndQueueAnEvent(token, refresh)
        val relogins = reloginCount()
        launchMain()
        waitUntil(message = "relogin") { reloginCount() > relogins }
        waitUntil(message = "tokens cleared") { Hawk.get<String?>("token", null) == null }
        // The "" default makes an absent key and an empty stored value read the same, so both
        // count as cleared.
        assertEquals("", Hawk.get("refresh_token", ""))
    }

    private fun reloginCount() = server.state.calls.count { it == "app/auth/relogin" }

    private fun signInAndQueueAnEvent(token: String, refresh: String) {
        Hawk.put("token", token)
        Hawk.put("refresh_token", refresh)
        // One queued event gives the app an upload to send at start, and that upload is the
        // request that meets the 401.
        Hawk.put("batch_events", arrayListOf(BatchData(type = "test", timestamp = 1L)))
    }
}
