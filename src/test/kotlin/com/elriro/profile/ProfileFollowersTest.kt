/*
 * Tests of the own profile's followers and following lists, checked against the server's follow
 * map. Each test seeds follows before signIn, opens the profile tab and moves between the lists.
 * It then compares the buttons shown in the list items with the server's follow sets, including
 * the case of a follow that the server refuses.
 */
package com.elriro.profile

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.elriro.component.followings.ui.fragment.FollowersFragment
import com.elriro.component.followings.ui.fragment.FollowingFragment
import com.elriro.profile.ui.author.fragment.IndependentAuthorProfileFragment
import com.elriro.profile.ui.user.fragment.profile.UserProfileFragment
import com.elriro.uiKit.common.navigateBack
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import stub.server.createAccount

/** The followers and following lists of the own profile, and the follow button in them. */
class ProfileFollowersTest : ProfileAppTest() {

    @Test
    fun theFollowerListsShowBothAccounts() {
        val me = server.createAccount("fol_me")
        val friend = server.createAccount("fol_friend", name = "Friend Name")
        // Follows go both ways, me to friend and friend to me, so friend appears in both lists.
        server.state.follows.getOrPut(me) { java.util.concurrent.ConcurrentHashMap.newKeySet() }.add(friend)
        server.state.follows.getOrPut(friend) { java.util.concurrent.ConcurrentHashMap.newKeySet() }.add(me)
        signIn(me)
        val scenario = startToMainScreen()
        scenario.openProfileTab()
        scenario.waitForScreenInTab<UserProfileFragment>()
        waitForText("fol_me")

        compose.onNodeWithText("Followers").performClick()
        scenario.waitForScreen<FollowersFragment>()
        waitForText("fol_friend")
        waitForText("Friend Name")
        // navigateBack leaves the followers list, and the following list is then opened from the
        // same profile.
        scenario.onActivity { scenario.currentScreen()!!.navigateBack() }

        scenario.waitForScreenInTab<UserProfileFragment>()
        compose.onNodeWithText("Following").performClick()
        scenario.waitForScreen<FollowingFragment>()
        waitForText("fol_friend")

        // Unfollowing from the list reaches the server, and the item's button turns into "Follow".
        compose.onNode(isButton and hasText("Following")).performClick()
        // Only the set for me loses friend.
        waitUntil(message = "unfollowed on the server") { friend !in server.state.follows[me].orEmpty() }
        waitForText("Follow")
        // The unfollow must leave the reverse follow, friend to me, untouched.
        assertTrue(me in server.state.follows[friend].orEmpty())

        // The item opens the author's profile.
        compose.onNodeWithText("fol_friend").performClick()
        scenario.waitForScreen<IndependentAuthorProfileFragment>()
        waitForText("Friend Name")
    }

    @Test
    fun aFollowTheServerRefusesLeavesTheListAsItWas() {
        val me = server.createAccount("fol_refused")
        val gone = server.createAccount("fol_gone")
        // gone follows me, so gone is listed among the followers with a Follow button.
        server.state.follows.getOrPut(gone) { java.util.concurrent.ConcurrentHashMap.newKeySet() }.add(me)
        signIn(me)
        val scenario = startToMainScreen()
        scenario.openProfileTab()
        scenario.waitForScreenInTab<UserProfileFragment>()
        waitForText("fol_refused")
        compose.onNodeWithText("Followers").performClick()
        scenario.waitForScreen<FollowersFragment>()
        waitForText("fol_gone")
        // The follower's account is gone on the server: following them is refused.
        server.state.profiles.remove(gone)
        // Follow calls are counted before the tap, so the wait below sees the new request and not
        // an earlier one.
        val follows = server.state.calls.count { it == "app/user/follow" }
        compose.onNode(isButton and hasText("Follow")).performClick()
        waitUntil(message = "the follow sent") { server.state.calls.count { it == "app/user/follow" } > follows }
        // waitForIdle lets the app handle the refused reply before the checks run.
        compose.waitForIdle()
        assertFalse(gone in server.state.follows[me].orEmpty())
        // No Following button may be shown, so the item keeps its earlier state.
        assertTrue(compose.onAllNodes(isButton and hasText("Following")).fetchSemanticsNodes().isEmpty())
    }
}
