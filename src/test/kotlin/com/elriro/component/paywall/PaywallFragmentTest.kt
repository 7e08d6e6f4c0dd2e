package com.elriro.component.paywall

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
            paywall(scenario)?.childFragmentManager?.findFragmentByTag("AuthBottomSheetFragment") != null
        }
        assertTrue(StandInStore.purchases.isEmpty())
    }

    @Test
    fun aSignedInTapOnBuyStartsTheBillingFlowForTheChosenPlan() {
        signIn()
        openPaywall()
        waitForText("Start free trial")
        compose.onNodeWithText("Start free trial").performClick()
        waitForText("The purchase is not confirmed")
        val purchase = JSONObject(StandInStore.purchases.single().originalJson)
        assertEquals("year-trial", purchase.getString("offerToken"))
        assertEquals(runBlocking { userSettings.getClientId() }, purchase.getString("obfuscatedAccountId"))
    }

    private fun openPaywall(): ActivityScenario<MainActivity> {
        val scenario = launchMain()
        var screen: Fragment? = null
        waitUntil(message = "the main screen") {
            scenario.onActivity { screen = current(it)?.takeIf { f -> f.view?.findViewById<android.view.View>(R.id.bottomNavigationView)?.isShown == true } }
            screen != null
        }
        scenario.onActivity {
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
        scenario.onActivity { fragment = current(it) as? PaywallFragment }
        return fragment
    }

    private fun waitForText(text: String) {
        waitUntil(message = text) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    }
}
