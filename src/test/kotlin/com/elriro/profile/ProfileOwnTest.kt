/*
 * Tests of the own profile in the profile tab, driven through the Compose nodes tagged
 * profileVideo. Each test seeds accounts, videos and likes on the server before signIn and
 * startToMainScreen. It switches tabs by the index of the Tab-role nodes, where 0 holds the
 * uploads and 1 the likes, and checks the cell count against the seeded data. Deleting goes
 * through a long press and the alert's positive button, and the liked pager is checked by the file
 * name of the video shown. The signed-out and deleted-account cases check which fragments and
 * dialogs appear.
 */
package com.elriro.profile

import android.content.DialogInterface
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import com.elriro.auth.ui.fragments.AuthBottomSheetFragment
import com.elriro.component.feature.scroll.user.ui.VideoUserFragment
import com.elriro.component.navigation.profile.user.UserProfileNavigationImpl
import com.elriro.profile.ui.user.fragment.account_deleted.AccountDeletedDialog
import com.elriro.profile.ui.user.fragment.profile.UserProfileFragment
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import stub.server.addVideo
import stub.server.createAccount
import stub.server.likeVideo

/** The own profile from the profile tab: uploads, likes and their pager, deleting a video, a deleted account. */
class ProfileOwnTest : ProfileAppTest() {

    /**
     * useUnmergedTree finds the tagged cells even where they are merged into a parent node.
     */
    private fun videoCells() = compose.onAllNodesWithTag("profileVideo", useUnmergedTree = true)

    @Test
    fun ownProfileShowsUploadsAndLikesAndDeletesAVideo() {
        val me = server.createAccount("own_uploader", name = "Own Uploader")
        val other = server.createAccount("own_other")
        val mine = server.addVideo(me, "mine")
        // me likes two videos of the other account, so the likes tab shows 2 cells while the
        // uploads tab shows only mine.
        server.likeVideo(me, server.addVideo(other, "theirs"))
        server.likeVideo(me, server.addVideo(other, "theirs too"))
        signIn(me)
        val scenario = startToMainScreen()
        scenario.openProfileTab()
        scenario.waitForScreenInTab<UserProfileFragment>()
        waitForText("Own Uploader")
        waitUntil(message = "one upload") { videoCells().fetchSemanticsNodes().size == 1 }
        scenario.saveScreen("profile-own")

        // The second Tab-role node is the likes tab.
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))[1].performClick()
        waitUntil(message = "two liked videos") { videoCells().fetchSemanticsNodes().size == 2 }

        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))[0].performClick()
        waitUntil(message = "the upload again") { videoCells().fetchSemanticsNodes().size == 1 }
        // A long press on the only upload opens the delete confirmation.
        videoCells()[0].performSemanticsAction(SemanticsActions.OnLongClick)
        waitUntil(message = "the delete dialog") { latestAlert() != null }
        latestAlert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The file name returned by addVideo is the key in server.state.videos, so its removal
        // shows the delete reached the server.
        waitUntil(message = "the video deleted") { !server.state.videos.containsKey(mine) }
        waitUntil(message = "no upload left") { videoCells().fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aLikedVideoOpensThePagerThatScrollsThroughTheLikedTab() {
        val me = server.createAccount("own_liker")
        val other = server.createAccount("own_liked")
        // Each video is liked right after it is added. reversed() puts the last one first, the
        // order the likes tab shows them in, so liked[i] is the video in cell i.
        val liked = List(3) { server.addVideo(other, "liked $it").also { video -> server.likeVideo(me, video) } }.reversed()
        signIn(me)
        val scenario = startToMainScreen()
        scenario.openProfileTab()
        scenario.waitForScreenInTab<UserProfileFragment>()
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))[1].performClick()
        waitUntil(message = "three liked videos") { videoCells().fetchSemanticsNodes().size == 3 }
        // Swipes the profile up before the screenshot, starting 20 pixels above the bottom edge
        // and ending 80 pixels below the top.
        compose.onRoot().performTouchInput { swipeUp(startY = bottom - 20f, endY = top + 80f) }
        scenario.saveScreen("profile-liked")

        videoCells()[1].performClick()
        val pager = scenario.waitForScreen<VideoUserFragment>()
        // Reads the file name of the pager's current item each time it is called, or null while
        // there is none.
        val shown = { pager.currentVideoItem?.toVideoData()?.fileName }
        waitUntil(message = "the tapped video") { shown() == liked[1] }
        scenario.saveScreen("liked-pager")
        // Position 2 and then position 0 check that the pager moves both ways from the tapped
        // position 1.
        for (position in listOf(2, 0)) {
            scenario.onActivity { pager.scrollToPosition(position) }
            waitUntil(message = "liked video $position") { shown() == liked[position] }
        }
        // Back through the activity's dispatcher must return to the profile tab.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        scenario.waitForScreenInTab<UserProfileFragment>()
    }

    @Test
    fun aSignedOutUserGetsTheSignInSheetFromTheProfileTab() {
        // With no tokens in Hawk, the app starts signed out.
        Hawk.delete("token")
        Hawk.delete("refresh_token")
        val scenario = startToMainScreen()
        scenario.openProfileTab()
        waitUntil(message = "the sign-in sheet") { scenario.allFragments().any { it is AuthBottomSheetFragment } }
        // The sign-in sheet takes the place of the profile, so no UserProfileFragment may exist at
        // all.
        assertFalse(scenario.allFragments().any { it is UserProfileFragment })
    }

    @Test
    fun anAccountScheduledForDeletionIsRecovered() {
        val me = server.createAccount("own_deleted")
        // The property is added to the stored profile, so the recover request has to change it on
        // the server.
        server.state.profiles[me]!!.addProperty("willBeDeleted", "2030-01-01")
        signIn(me)
        val scenario = startToMainScreen()
        // The dialog is opened directly through the navigation class, with the activity's first
        // top-level fragment as its host.
        scenario.onActivity { activity ->
            UserProfileNavigationImpl().showAccountDeletedDialog(activity.supportFragmentManager.fragments.first())
        }
        waitUntil(message = "the account-deleted dialog") { latestAlert() != null }
        // The alert must belong to an AccountDeletedDialog added under its class name as the tag.
        scenario.onActivity { assertTrue(it.supportFragmentManager.findFragmentByTag(AccountDeletedDialog::class.java.name) != null) }
        latestAlert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil(message = "recovered on the server") { server.state.profiles[me]!!.get("willBeDeleted").asString.isEmpty() }
        waitUntil(message = "the dialog closed") { latestAlert() == null }
        // Exactly one recover call is allowed.
        assertEquals(1, server.state.calls.count { it == "app/user/recover-profile" })
    }
}
