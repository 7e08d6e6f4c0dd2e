/*
 * Tests of an author's profile, reached through the signed-in user's followers list. openAuthor
 * seeds a follow from the author to the user on the server, signs in, starts the app and taps
 * through the profile tab and the followers list to the author. author() reads the profile view
 * model's current state directly, so the tests check paging, follower counts and the following
 * flag, not only the rendered text. Every check of state the app changes runs inside waitUntil and
 * is retried until it holds.
 */
package com.elriro.profile

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.core.app.ActivityScenario
import com.elriro.MainActivity
import com.elriro.component.feature.actions.manager.UserActionsDialogManager.UserActionsDialog
import com.elriro.component.followings.ui.fragment.FollowersFragment
import com.elriro.component.profile.author.domain.model.AuthorProfileData
import com.elriro.profile.ui.author.fragment.IndependentAuthorProfileFragment
import com.elriro.profile.ui.user.fragment.profile.UserProfileFragment
import com.elriro.uiKit.common.navigateBack
import java.util.concurrent.ConcurrentHashMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import stub.server.addVideo
import stub.server.createAccount

/** An author's profile: its videos page by page, follow/unfollow with the counts in step, and its actions menu. */
class ProfileAuthorTest : ProfileAppTest() {

    /**
     * Returns null while another screen is on top or the view model has no profile data yet. Every
     * use inside a waitUntil check keeps polling in that case.
     */
    private fun ActivityScenario<MainActivity>.author(): AuthorProfileData? =
        (currentScreen() as? IndependentAuthorProfileFragment)?.authorProfileViewModel?.container?.stateFlow?.value?.authorProfileData

    /** Signs [me] in and opens [author]'s profile from the own profile's followers (the author follows [me]). */
    private fun openAuthor(me: Long, author: Long, authorName: String): ActivityScenario<MainActivity> {
        // follows maps a follower id to the set of ids they follow, so this makes author a
        // follower of me. It creates a concurrent key set when author has none yet.
        server.state.follows.getOrPut(author) { ConcurrentHashMap.newKeySet() }.add(me)
        signIn(me)
        val scenario = startToMainScreen()
        scenario.openProfileTab()
        scenario.waitForScreenInTab<UserProfileFragment>()
        // The label is awaited first because onNodeWithText fails at once when no node matches.
        waitForText("Followers")
        compose.onNodeWithText("Followers").performClick()
        scenario.waitForScreen<FollowersFragment>()
        // The followers item is matched by username, so callers pass the account's username here
        // and not its display name.
        waitForText(authorName)
        compose.onNodeWithText(authorName).performClick()
        scenario.waitForScreen<IndependentAuthorProfileFragment>()
        return scenario
    }

    @Test
    fun anAuthorsProfilePagesItsVideos() {
        val me = server.createAccount("aut_viewer")
        val author = server.createAccount("aut_prolific", name = "Prolific Author")
        // 130 videos give a first page of 100 and a second page of 30, which are the two counts
        // awaited below.
        repeat(130) { server.addVideo(author, "video $it") }
        val scenario = openAuthor(me, author, "aut_prolific")
        waitForText("Prolific Author")
        waitUntil(message = "the first page") { scenario.author()?.pagingVideos?.videos?.size == 100 }
        scenario.saveScreen("profile-author")

        // Scrolling to index 80 of the first 100 moves near the end of the loaded list, after
        // which the second page must arrive, bringing the total to 130.
        compose.onNodeWithTag("profileVideos").performScrollToIndex(80)
        waitUntil(message = "the second page") { scenario.author()?.pagingVideos?.videos?.size == 130 }
        // With all 130 loaded, the paging state has to report the end.
        assertTrue(scenario.author()!!.pagingVideos.isEndReached)
        // At the end no further page is asked for or added.
        compose.onNodeWithTag("profileVideos").performScrollToIndex(129)
        // waitForIdle lets any load that the scroll might start finish before the count is read.
        compose.waitForIdle()
        assertEquals(130, scenario.author()!!.pagingVideos.videos.size)
    }

    @Test
    fun followAndUnfollowKeepTheCountsInStepOnBothSides() {
        val me = server.createAccount("aut_fan")
        val author = server.createAccount("aut_star", name = "Star")
        val scenario = openAuthor(me, author, "aut_star")
        waitForText("Star")
        // A new account has no followers, so the count starts at 0 and must become 1 after the
        // tap.
        assertEquals(0L, scenario.author()!!.subscribers)
        scenario.saveScreen("profile-author-follow")

        compose.onNode(isButton and hasText("Follow")).performClick()
        // author appearing in follows[me] means me follows author on the server.
        waitUntil(message = "followed on the server") { author in server.state.follows[me].orEmpty() }
        // The count and the flag are polled together, so a state where only one of them has
        // changed does not pass.
        waitUntil(message = "one follower shown") { scenario.author()?.let { it.subscribers == 1L && it.isFollowing } == true }
        waitForText("Following")
        scenario.saveScreen("profile-author-following")

        // The own profile, shown again, counts the new following.
        scenario.onActivity { scenario.currentScreen()!!.navigateBack() }
        scenario.waitForScreen<FollowersFragment>()
        scenario.onActivity { scenario.currentScreen()!!.navigateBack() }
        scenario.waitForScreenInTab<UserProfileFragment>()
        waitUntil(message = "the own following count") {
            // The own profile's view model is taken from the activity's ViewModelProvider, and its
            // current state is read.
            val profile = (scenario.currentTab() as UserProfileFragment).let { fragment ->
                androidx.lifecycle.ViewModelProvider(fragment.requireActivity())[com.elriro.profile.ui.user.UserProfileViewModel::class.java]
                    .container.stateFlow.value.userProfileData
            }
            profile?.following?.realFollowingCount == 1L
        }

        // The author is opened again by the same route, so the unfollow below starts from a
        // freshly loaded profile that must already show the follow.
        waitForText("Followers")
        compose.onNodeWithText("Followers").performClick()
        scenario.waitForScreen<FollowersFragment>()
        waitForText("aut_star")
        compose.onNodeWithText("aut_star").performClick()
        scenario.waitForScreen<IndependentAuthorProfileFragment>()
        waitUntil(message = "the author followed") { scenario.author()?.isFollowing == true }
        // The Following button now unfollows, so both the server set and the shown count must go
        // back to 0.
        compose.onNode(isButton and hasText("Following")).performClick()
        waitUntil(message = "unfollowed on the server") { author !in server.state.follows[me].orEmpty() }
        waitUntil(message = "no follower shown") { scenario.author()?.let { it.subscribers == 0L && !it.isFollowing } == true }
    }

    @Test
    fun theActionsMenuOpenOverARecreationClosesAndOpensAgainWithWorkingActions() {
        val me = server.createAccount("aut_reader")
        val author = server.createAccount("aut_menu", name = "Menu Author")
        val scenario = openAuthor(me, author, "aut_menu")
        waitForText("Menu Author")
        // The options button is the icon button at the right end of the toolbar (the top row).
        fun openActions(): UserActionsDialog {
            // Among the button nodes this matcher keeps, the top row is every node sharing the
            // smallest top bound, and the options button is the one in that row with the largest
            // right edge.
            val icons = compose.onAllNodes(isButton and !hasText("", substring = true)).fetchSemanticsNodes()
            val top = icons.minOf { it.boundsInRoot.top }
            val options = icons.filter { it.boundsInRoot.top == top }.maxBy { it.boundsInRoot.right }
            // The button is matched by its semantics id, because the search above found it by
            // position and not by a text or tag.
            compose.onNode(SemanticsMatcher("the options button") { it.id == options.id }).performClick()
            waitUntil(message = "the actions dialog") {
                scenario.allFragments().filterIsInstance<UserActionsDialog>().any { it.dialog?.isShowing == true }
            }
            // single() fails if more than one actions dialog is found, so a leftover menu from an
            // earlier opening breaks the test.
            return scenario.allFragments().filterIsInstance<UserActionsDialog>().single()
        }
        val actions = openActions()
        // Passing the dialog's window makes the screenshot show the menu instead of the activity
        // beneath it.
        scenario.saveScreen("author-actions") { actions.dialog!!.window!! }

        // Recreated (as by a rotation), the menu's callbacks are gone with the old screen: no menu stays.
        scenario.recreate()
        scenario.waitForScreen<IndependentAuthorProfileFragment>()
        waitForText("Menu Author")
        // shadowIdle(100) runs pending main-looper work, so a dialog that would be restored gets
        // its chance to appear before the checks.
        shadowIdle(100)
        assertTrue(scenario.allFragments().filterIsInstance<UserActionsDialog>().isEmpty())
        assertNull(latestAlert())

        // Opened again, the menu's block returns from the profile.
        openActions()
        // The menu is an alert list. Clicking position 0 runs its first action, which must lead
        // back to the followers list.
        latestAlert()!!.listView.let { it.performItemClick(it.getChildAt(0), 0, 0L) }
        scenario.waitForScreen<FollowersFragment>()
    }
}
