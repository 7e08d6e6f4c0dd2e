/*
 * Base class for the profile and share tests, sharing one empty Compose rule and the server set up
 * by AppTest. signIn writes tokens issued by server.state into Hawk, so it has to run before
 * startToMainScreen launches the app. The ActivityScenario extensions read the activity's fragment
 * tree inside onActivity and pass the result out through a captured local. currentScreen reads the
 * main NavHostFragment's primary fragment, and currentTab goes one level deeper into the tabs host
 * of that screen. The waitFor helpers poll these until the expected fragment type has a view, and
 * waitForText, isButton and latestAlert check the Compose tree and Robolectric's record of shown
 * dialogs.
 */
package com.elriro.profile

import android.view.View
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import com.elriro.AppTest
import com.elriro.MainActivity
import com.elriro.R
import com.orhanobut.hawk.Hawk
import org.junit.Rule

/** Signs accounts of the server stand-in in, starts the app and finds its screens. */
abstract class ProfileAppTest : AppTest() {

    /**
     * The rule sets no content of its own. It finds the Compose nodes of whatever activity
     * launchMain starts, so the tests launch the app before they query nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /** Signs [userId] in on the server and in the app (before the app starts). */
    protected fun signIn(userId: Long) {
        // issueTokens records the pair in the server state. The pair is stored under "token" and
        // "refresh_token", the same keys that the sign-out test deletes and the logout test
        // checks.
        val (token, refresh) = server.state.issueTokens(userId)
        Hawk.put("token", token)
        Hawk.put("refresh_token", refresh)
    }

    protected fun startToMainScreen(): ActivityScenario<MainActivity> {
        val scenario = launchMain()
        // The main screen counts as up once the bottom navigation view exists and is shown. view
        // returns null until that view is in the layout, which is why the check uses a safe call.
        waitUntil(message = "the main screen") { scenario.view(R.id.bottomNavigationView)?.isShown == true }
        return scenario
    }

    protected fun ActivityScenario<MainActivity>.view(id: Int): View? {
        // onActivity runs the block with the activity, so the lookup result is handed back through
        // this local.
        var view: View? = null
        onActivity { view = it.findViewById(id) }
        return view
    }

    protected fun ActivityScenario<MainActivity>.click(id: Int) {
        // The click runs synchronously inside onActivity, and the id must be in the current
        // layout.
        onActivity { it.findViewById<View>(id).performClick() }
    }

    /** The fragment that the app's main navigation host shows now. */
    protected fun ActivityScenario<MainActivity>.currentScreen(): Fragment? {
        var fragment: Fragment? = null
        onActivity { activity ->
            val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()
            fragment = host?.childFragmentManager?.primaryNavigationFragment
        }
        return fragment
    }

    protected inline fun <reified T : Fragment> ActivityScenario<MainActivity>.waitForScreen(): T {
        // The check needs both the type and a created view, so a fragment whose view does not
        // exist yet keeps the wait going. currentScreen is evaluated afresh on each read.
        waitUntil(message = T::class.java.simpleName) { currentScreen() is T && currentScreen()?.view != null }
        return currentScreen() as T
    }

    /** The screen that the tabs' host (inside the main screen) shows now. */
    protected fun ActivityScenario<MainActivity>.currentTab(): Fragment? {
        var fragment: Fragment? = null
        // Returns null while no main screen is shown, which keeps waitForScreenInTab polling.
        val main = currentScreen() ?: return null
        onActivity {
            // The tabs host is looked up among the main screen's child fragments. The as? cast
            // yields null when that screen has no such host.
            val host = main.childFragmentManager.findFragmentById(R.id.tabsNavHost) as? NavHostFragment
            fragment = host?.childFragmentManager?.primaryNavigationFragment
        }
        return fragment
    }

    protected inline fun <reified T : Fragment> ActivityScenario<MainActivity>.waitForScreenInTab(): T {
        waitUntil(message = T::class.java.simpleName) { currentTab() is T && currentTab()?.view != null }
        return currentTab() as T
    }

    /** Every fragment of the activity, nested ones too. */
    protected fun ActivityScenario<MainActivity>.allFragments(): List<Fragment> {
        val all = mutableListOf<Fragment>()
        // walk adds each fragment before its children, so the list comes out in depth-first order.
        fun walk(manager: FragmentManager) = manager.fragments.forEach { all.add(it); walkChildren(it, all) }
        onActivity { walk(it.supportFragmentManager) }
        return all
    }

    private fun walkChildren(fragment: Fragment, all: MutableList<Fragment>) {
        // Only added fragments have their child manager walked. Fragments that are not added are
        // kept in the list, but their subtree is skipped.
        if (!fragment.isAdded) return
        fragment.childFragmentManager.fragments.forEach { all.add(it); walkChildren(it, all) }
    }

    protected fun ActivityScenario<MainActivity>.openProfileTab() {
        click(R.id.containerProfile)
    }

    protected fun waitForText(text: String, substring: Boolean = false) {
        waitUntil(message = "\"$text\" on screen") {
            // useUnmergedTree also matches text inside merged nodes such as buttons. With
            // substring set to true, any text that contains the given text matches.
            compose.onAllNodes(hasText(text, substring = substring), useUnmergedTree = true)
                .fetchSemanticsNodes().isNotEmpty()
        }
    }

    /** The alert dialog shown last (other dialogs, such as a dialog fragment's, are passed over). */
    protected fun latestAlert(): androidx.appcompat.app.AlertDialog? =
        org.robolectric.shadows.ShadowDialog.getShownDialogs()
            .filterIsInstance<androidx.appcompat.app.AlertDialog>().lastOrNull { it.isShowing }

    /**
     * Matches nodes whose semantics role is Button. The tests combine it with text matchers to
     * pick one button.
     */
    protected val isButton = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)

    /**
     * Returns only the dialog fragments held directly by the activity's manager. Nested ones have
     * to be found through allFragments.
     */
    protected fun FragmentActivity.dialogs() =
        supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>()
}
