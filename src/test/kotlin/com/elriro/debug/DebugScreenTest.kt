/*
 * Checks the debug screen of the running app: MainActivity, relaunched with the debug extra, lists
 * the calls the app's start made. openDebugScreen closes the start activity, relaunches it and
 * keeps the DebugInfoFragment for the tests. Rows are read by gathering every TextView text in
 * each laid-out RecyclerView child, and callRows keeps only the rows whose URL ends in a path the
 * server recorded as called. The filter and description dialogs are found by tag among the
 * fragment's child fragments. Saved filters are cleared first because Hawk keeps them across
 * tests.
 */
package com.elriro.debug

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.elriro.MainActivity
import com.elriro.profile.ProfileAppTest
import com.orhanobut.hawk.Hawk
import com.prinotra.vottak.common.batch.ui.BatchService
import com.prinotra.vottak.debug.info.R
import com.prinotra.vottak.debug.info.feature.list.ui.DebugInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stub.server.down

/**
 * The debug screen in the running app, opened from its start (MainActivity started with the debug
 * extra): calls made by the app's start are listed with their codes, a server error too,
 * the filter dialog narrows the list and keeps its choice, a row opens its description, and the
 * referrer switch reaches the server.
 */
@Config(qualifiers = "h1200dp")
class DebugScreenTest : ProfileAppTest() {
    /**
     * Set by openDebugScreen; any use before it runs throws.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var fragment: DebugInfoFragment

    /** The saved filters live in Hawk, which outlasts one test's app. */
    @Before
    fun clearSavedFilters() {
        listOf("debug_filter_unchecked_types", "debug_filter_unchecked_launches", "debug_filter_search").forEach(Hawk::delete)
    }

    /** After the app's [start] has made its calls, MainActivity started with the debug extra shows the list. */
    private fun openDebugScreen(start: ActivityScenario<MainActivity> = startToMainScreen()) {
        // The start activity is closed first; the calls it made stay listed after the relaunch.
        start.close()
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        scenario = launchMain(intent.putExtra(MainActivity.EXTRA_DEBUG_INFO, true))
        // Waits until the debug fragment is the current screen and its view exists, before the
        // fragment is stored.
        waitUntil(message = "the debug list") { (scenario.currentScreen() as? DebugInfoFragment)?.view != null }
        fragment = scenario.currentScreen() as DebugInfoFragment
    }

    /**
     * Depth first, in child order; EditText and CheckBox are TextViews too, so their texts are
     * included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Only rows that are laid out are children, not every adapter item; this is why the tall
     * h1200dp screen is used and why one test scrolls.
     */
    private fun rows(recycler: RecyclerView): List<View> = (0 until recycler.childCount).map(recycler::getChildAt)

    private fun listRows() = rows(fragment.requireView().findViewById(R.id.recycler_view_debug_logs))

    private fun click(id: Int) = scenario.onActivity { fragment.requireView().findViewById<View>(id).performClick() }

    private fun dialog(tag: String): DialogFragment? =
        fragment.childFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun openFilter(): DialogFragment {
        click(R.id.image_view_filter)
        // More than one row means the filter's types have been listed, not just a first row.
        waitUntil(message = "the filter rows") { dialog("debug_filter")?.view?.let { rows(it.findViewById(R.id.recycler_filter)).size > 1 } == true }
        return dialog("debug_filter")!!
    }

    private fun DialogFragment.checkBox(text: String) =
        rows(requireView().findViewById(R.id.recycler_filter)).filterIsInstance<CheckBox>().single { it.text == text }

    /** A listed row of a call the server answered: "<time>\nNetwork" / "<url>\ncode: <code>...". */
    private fun callRows(): List<String> = listRows().map { texts(it).joinToString("\n") }.filter { row ->
        server.state.calls.any { row.contains("/$it\ncode: ") }
    }

    private fun waitForCallRows() = try {
        // A timeout is turned into an AssertionError that carries the texts of every listed row,
        // so a failure shows what was on screen.
        waitUntil(message = "rows of the calls") { callRows().isNotEmpty() }
    } catch (e: IllegalStateException) {
        throw AssertionError("listed: " + listRows().map { texts(it) }, e)
    }


    @Test
    fun theListOpensFromItsStartWithTheCallsOfTheAppStartAndTheirCodes() {
        openDebugScreen()
        waitForCallRows()
        // Each call row carries a three-digit status code on its own line.
        assertTrue(callRows().all { Regex("code: [0-9]{3}\n").containsMatchIn(it) })
    }

    @Test
    fun aServerErrorIsListedWithItsCodeAndReachesTheServerOnceItIsBack() {
        // While the server is down, the start fails and the splash offers a retry.
        server.down = true
        val start = launchMain()
        waitUntil(message = "the splash's retry") { start.view(com.elriro.R.id.buttonPreloaderRetry)?.isShown == true }
        server.down = false
        start.click(com.elriro.R.id.buttonPreloaderRetry)
        waitUntil(message = "the main screen") { start.view(com.elriro.R.id.bottomNavigationView)?.isShown == true }
        // The batch service is started by hand; each poll advances the main looper by one send
        // period so that queued events are sent.
        Robolectric.buildService(BatchService::class.java).create().startCommand(0, 0)
        waitUntil(message = "the api_error on the server") {
            shadowIdle(BatchService.SEND_PERIOD_MS)
            server.state.events.map { it.asJsonObject }
                .any { it["name"]?.asString == "api_error" && it["subName"]?.asString == "503" }
        }
        // The start scenario is passed in so that openDebugScreen closes this activity, not a new
        // one.
        openDebugScreen(start)
        // Newest first: the failed call of the start is among the last rows.
        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view_debug_logs)
        waitUntil(message = "the 503 row") {
            // Scrolling to the last item on each poll lays out the oldest rows, which are the only
            // ones callRows can read.
            scenario.onActivity { recycler.scrollToPosition(recycler.adapter!!.itemCount - 1) }
            callRows().any { "\ncode: 503\n" in it }
        }
        scenario.saveScreen("debug-list-503")
    }

    @Test
    fun theFilterDialogNarrowsTheListAndKeepsItsChoice() {
        openDebugScreen()
        waitForCallRows()
        val path = callRows().first().lines()[2].substringAfter("://").substringAfter("/")
        val filter = openFilter()
        scenario.onActivity {
            // Unchecks INFO, types the path as the search, and confirms, all on the main thread.
            filter.checkBox("INFO").performClick()
            filter.requireView().findViewById<EditText>(R.id.editText).setText(path)
            filter.requireView().findViewById<View>(R.id.button_ok).performClick()
        }
        waitUntil(message = "the dialog closed") { dialog("debug_filter") == null }
        waitUntil(message = "the narrowed list") {
            val shown = listRows().map { texts(it).joinToString("\n") }
            // Every shown row must be a call to that path; an empty list does not count as
            // narrowed.
            shown.isNotEmpty() && shown.all { "/$path\n" in it }
        }

        // Reopening the filter must show the saved choice: INFO unchecked, NETWORK still checked
        // and the path kept.
        val again = openFilter()
        scenario.onActivity {
            assertFalse(again.checkBox("INFO").isChecked)
            assertTrue(again.checkBox("NETWORK").isChecked)
            assertEquals(path, again.requireView().findViewById<EditText>(R.id.editText).text.toString())
        }
    }

    @Test
    fun aRowOpensItsDescription() {
        openDebugScreen()
        waitForCallRows()
        val row = callRows().first()
        val url = row.lines()[2]
        val code = row.lines()[3].removePrefix("code: ")
        scenario.onActivity { listRows().first { texts(it).joinToString("\n") == row }.performClick() }
        waitUntil(message = "the description") {
            // The description shows labels and values as adjacent texts, so windowed(2) finds
            // "CODE" followed by its value.
            dialog("debug_description")?.view?.let { view -> texts(view).windowed(2).any { it == listOf("CODE", code) } } == true
        }
        assertTrue(texts(dialog("debug_description")!!.requireView()).windowed(2).any { it == listOf("URL", url) })
    }

    @Test
    fun theReferrerSwitchAsksTheServerAndShowsItsAnswer() {
        openDebugScreen()
        click(R.id.image_view_ref_change)
        waitUntil(message = "the answer") { ShadowToast.getTextOfLatestToast() != null }
        // The server keys referrers by the device client id that Hawk holds, and the toast must
        // show that same value.
        val referrer = server.state.referrers[Hawk.get<String>("device_client_id")]
        assertEquals("Referrer: $referrer", ShadowToast.getTextOfLatestToast())
    }
}
