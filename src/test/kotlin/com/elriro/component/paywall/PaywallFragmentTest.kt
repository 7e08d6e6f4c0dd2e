package com.elriro.component.paywall

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import com.google.gson.JsonObject
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.server.holdSubscription
import stub.server.newAccount
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import com.android.billingclient.api.StandInStore
import com.elriro.MainActivity
import com.elriro.R
import com.elriro.component.paywall.ui.main.PaywallFragment
import com.elriro.navigator.paywall.PaywallNavigatorEntryPoint
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test

/** The paywall as the app opens it: through PaywallNavigator, from a screen of the running app. */
class PaywallFragmentTest : PaywallAppTest() {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Remote config (read by the navigator) asks Firebase Installations for a token at start in
     * debug builds; without a FirebaseApp that throws in the background. Library manifests are not
     * merged here, so Firebase's own init provider does not run: the test initializes it.
     */
    @Before
    fun firebase() {
        // initializeApp throws when the default app already exists, so it runs only when there is
        // none yet.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(
                app,
                FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1")
                    .setApiKey("A" + "0".repeat(38))
                    .setProjectId("test")
                    .build(),
            )
        }
    }

    @Test
    fun theAppOpensThePaywallInTheRemoteConfigLayout() {
        openPaywall()
        // "Save 33%" is the year plan's discount, so its appearance means the plans have loaded.
        waitForText("Save 33%")
        // Remote config holds no variant here, so the SHORT layout (v1) shows.
        compose.onNodeWithText("New videos every day").performScrollTo().assertExists()
    }

    @Test
    fun aSignedOutTapOnBuyOpensTheSignInSheetAndBuysNothing() {
        val scenario = openPaywall()
        waitForText("Start free trial")
        compose.onNodeWithText("Start free trial").performClick()
        waitUntil(message = "the sign-in sheet") {
            // The sign-in sheet is a child of the paywall fragment, found by its tag.
            paywall(scenario)?.childFragmentManager?.findFragmentByTag("AuthBottomSheetFragment") != null
        }
        // An empty store shows that billing was never launched.
        assertTrue(StandInStore.purchases.isEmpty())
    }

    @Test
    fun aSubscriberWhoSignsInFromTheBuySheetSeesPremiumWithoutBuying() {
        // The device's Google account is that of an account the server holds as subscribed.
        val googleId = "8" + server.state.nextId()
        // commit() writes synchronously, so the id is stored before the paywall opens; the "8"
        // prefix and a fresh server id make it unique per test.
        app.getSharedPreferences("google_sign_in_standin", 0).edit().putString("id", googleId).commit()
        val user = server.newAccount("user${googleId.takeLast(6)}@gmail.example", "sub$googleId", null, "1990")
        // The subscription expires a day ahead, so the server reports it as active.
        server.holdSubscription(user.id, nowSeconds() + DAY)
        val scenario = openPaywall()
        waitForText("Start free trial")
        compose.onNodeWithText("Start free trial").performClick()
        waitForText(app.getString(R.string.auth_option_google))
        compose.onNodeWithText(app.getString(R.string.auth_option_google)).performClick()
        waitUntil(message = "Google's screen") {
            var started = false
            // peek leaves the intent in place, so the next step can still take it.
            scenario.onActivity { started = shadowOf(it).peekNextStartedActivityForResult() != null }
            started
        }
        // Returns RESULT_OK with an empty Intent as the result of the screen that was started,
        // which takes that intent off the queue.
        scenario.onActivity { shadowOf(it).receiveResult(shadowOf(it).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent()) }
        waitForText("Your Premium subscription is active", substring = true)
        compose.onNodeWithText("Start free trial").assertDoesNotExist()
        // Premium came from signing in alone: the buy button is gone and the store holds no
        // purchase.
        assertTrue(StandInStore.purchases.isEmpty())
        scenario.saveScreen("paywall-after-sign-in")
    }

    @Test
    fun aPaidPurchaseTheStoreHoldsIsVerifiedWhenThePaywallOpens() {
        val userId = signIn()
        // Built with null params, this purchase records no account id; the paywall must verify it
        // by itself when it opens.
        StandInStore.purchases.add(paidPurchase(null, nowSeconds() + DAY))
        openPaywall()
        waitForText("Your Premium subscription is active", substring = true)
        // Exactly one record means the purchase was verified once, not once per status load.
        assertEquals(1, server.state.subscriptions["user:$userId"]?.size)
    }

    @Test
    fun aSignedInTapOnBuyStartsTheBillingFlowForTheChosenPlan() {
        signIn()
        openPaywall()
        waitForText("Start free trial")
        compose.onNodeWithText("Start free trial").performClick()
        // The store's default answer is unpaid, so the purchase-error dialog appears.
        waitForText("The purchase is not confirmed")
        val purchase = JSONObject(StandInStore.purchases.single().originalJson)
        // The preselected plan is the year plan, and for a new user its offer is the trial,
        // "year-trial".
        assertEquals("year-trial", purchase.getString("offerToken"))
        assertEquals(runBlocking { userSettings.getClientId() }, purchase.getString("obfuscatedAccountId"))
    }

    @Test
    fun theTermsLinkOpensInABrowserTab() {
        val scenario = openPaywall()
        waitForText("Start free trial")
        // The link is one word inside a longer text, so a plain performClick at the node's centre
        // could miss it.
        clickOn("By continuing", "Terms of Use")
        assertEquals(app.getString(R.string.url_terms_of_use), startedUrl(scenario))
    }

    @Test
    fun aSubscriberSeesTheSubscriptionAndItsStoreLink() {
        val userId = signIn()
        // Only expireAt is set, so the record counts as an active subscription that was not
        // cancelled.
        server.state.subscriptions["user:$userId"] =
            CopyOnWriteArrayList(listOf(JsonObject().apply { addProperty("expireAt", nowSeconds() + DAY) }))
        val scenario = openPaywall()
        waitForText("Continue")
        clickOn("Your Premium subscription is active", "Play Store")
        assertEquals(app.getString(R.string.google_subscription_page), startedUrl(scenario))
    }

    @Test
    fun feedbackFromThePurchaseErrorReachesTheServer() {
        signIn()
        openPaywall()
        waitForText("Start free trial")
        compose.onNodeWithText("Start free trial").performClick()
        waitForText("Write to us")
        compose.onNodeWithText("Write to us").performClick()
        waitForText("Send")
        // onNode requires exactly one match, so this fails if the feedback form gets a second text
        // field.
        compose.onNode(hasSetTextAction()).performTextInput("The payment did not go through")
        compose.onNodeWithText("Send").performClick()
        waitUntil(message = "the feedback on the server") {
            server.state.feedback.any { it.get("text").asString == "The payment did not go through" }
        }
        // After feedback is sent, the purchase-error dialog is still there.
        waitForText("The purchase is not confirmed")
    }

    @Test
    fun afterCancelAnotherPlanShowsNoDialogAndTheNextFailedBuyShowsItOnce() {
        signIn()
        val scenario = openPaywall()
        waitForText("Start free trial")
        compose.onNodeWithText("Start free trial").performClick()
        waitForText("The purchase is not confirmed")
        compose.onNodeWithText("Cancel").performClick()
        // The price appears more than once, so the first node is the one tapped.
        compose.onAllNodesWithText("\$11.99")[0].performClick()
        waitForText("\$11.99 every 3 months")
        // Lets delayed work run for 500 ms, so a dialog that opens late would be caught by the
        // next assertion.
        shadowIdle(500)
        compose.onNodeWithText("The purchase is not confirmed").assertDoesNotExist()
        scenario.saveScreen("paywall-after-cancel-and-another-plan")
        compose.onNodeWithText("Start free trial").performClick()
        waitForText("The purchase is not confirmed")
        shadowIdle(500)
        // Counting the nodes catches the dialog being opened twice for one failure.
        assertEquals(1, compose.onAllNodesWithText("The purchase is not confirmed").fetchSemanticsNodes().size)
        scenario.saveScreen("purchase-error-on-second-buy") { ShadowDialog.getLatestDialog().window!! }
    }

    /** Taps the word inside the text that starts with [textStart], where a link sits. */
    private fun clickOn(textStart: String, word: String) {
        // Scrolled into view first, so the touch lands on the visible text.
        val node = compose.onNodeWithText(textStart, substring = true).performScrollTo()
        val layouts = mutableListOf<TextLayoutResult>()
        // The GetTextLayoutResult action fills the list; if it returns false the list stays empty
        // and first() throws.
        node.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        // indexOf + 1 aims at the word's second character, inside the word rather than on its
        // edge; for example, "Terms" at 20 gives the box of character 21. A missing word gives -1
        // + 1 = 0, the first character.
        val box = layouts.first().getBoundingBox(layouts.first().layoutInput.text.text.indexOf(word) + 1)
        node.performTouchInput { click(box.center) }
    }

    private fun startedUrl(scenario: ActivityScenario<MainActivity>): String? {
        var url: String? = null
        // nextStartedActivity takes the intent off the queue, so a second call sees the next one
        // or null.
        scenario.onActivity { url = shadowOf(it).nextStartedActivity?.dataString }
        return url
    }

    private fun openPaywall(): ActivityScenario<MainActivity> {
        val scenario = launchMain()
        var screen: Fragment? = null
        waitUntil(message = "the main screen") {
            // Only a fragment whose view shows the bottom navigation counts, so the splash and
            // other screens are skipped.
            scenario.onActivity { screen = current(it)?.takeIf { f -> f.view?.findViewById<android.view.View>(R.id.bottomNavigationView)?.isShown == true } }
            screen != null
        }
        scenario.onActivity {
            // Called inside onActivity so the navigation runs on the main thread, from the same
            // fragment the app would use.
            EntryPointAccessors.fromFragment(screen!!, PaywallNavigatorEntryPoint::class.java).paywallNavigator.toPaywallFragment(screen!!)
        }
        waitUntil(message = "the paywall") { paywall(scenario) != null }
        assertNotNull(paywall(scenario))
        return scenario
    }

    private fun current(activity: MainActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun paywall(scenario: ActivityScenario<MainActivity>): PaywallFragment? {
        var fragment: PaywallFragment? = null
        // Null while any other screen is the primary fragment.
        scenario.onActivity { fragment = current(it) as? PaywallFragment }
        return fragment
    }

    private fun waitForText(text: String, substring: Boolean = false) {
        waitUntil(message = text) { compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }
    }
}
