package com.elriro.profile

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.core.app.ActivityScenario
import com.elriro.MainActivity
import com.elriro.component.followings.ui.fragment.FollowersFragment
import com.elriro.component.profile.author.domain.model.AuthorProfileData
import com.elriro.profile.ui.author.fragment.IndependentAuthorProfileFragment
import com.elriro.profile.ui.user.fragment.profile.UserProfileFragment
import com.elriro.uiKit.common.navigateBack
import java.util.concurrent.ConcurrentHashMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stub.server.addVideo
import stub.server.createAccount

/** An author's profile: its videos page by page, and follow/unfollow with the counts in step. */
class ProfileAuthorTest : ProfileAppTest() {

    private fun ActivityScenario<MainActivity>.author(): AuthorProfileData? =
        (currentScreen() as? IndependentAuthorProfileFragment)?.authorProfileViewModel?.container?.stateFlow?.value?.authorProfileData

    /** Signs [me] in and opens [author]'s profile from the own profile's followers (the author follows [me]). */
    private fun openAuthor(me: Long, author: Long, authorName: String): ActivityScenario<MainActivity> {
        server.state.follows.getOrPut(author) { ConcurrentHashMap.newKeySet() }.add(me)
        signIn(me)
        val scenario = startToMainScreen()
        scenario.openProfileTab()
        scenario.waitForScreenInTab<UserProfileFragment>()
        waitForText("Followers")
        compose.onNodeWithText("Followers").performClick()
        scenario.waitForScreen<FollowersFragment>()
        waitForText(authorName)
        compose.onNodeWithText(authorName).performClick()
        scenario.waitForScreen<IndependentAuthorProfileFragment>()
        return scenario
    }

    @Test
    fun anAuthorsProfilePagesItsVideos() {
        val me = server.createAccount("aut_viewer")
        val author = server.createAccount("aut_prolific", name = "Prolific Author")
        repeat(130) { server.addVideo(author, "video $it") }
        val scenario = openAuthor(me, author, "aut_prolific")
        waitForText("Prolific Author")
        waitUntil(message = "the first page") { scenario.author()?.pagingVideos?.videos?.size == 100 }
        scenario.saveScreen("profile-author")

        compose.onNodeWithTag("profileVideos").performScrollToIndex(80)
        waitUntil(message = "the second page") { scenario.author()?.pagingVideos?.videos?.size == 130 }
        assertTrue(scenario.author()!!.pagingVideos.isEndReached)
        // At the end no further page is asked for or added.
        compose.onNodeWithTag("profileVideos").performScrollToIndex(129)
        compose.waitForIdle()
        assertEquals(130, scenario.author()!!.pagingVideos.videos.size)
    }

    @Test
    fun followAndUnfollowKeepTheCountsInStepOnBothSides() {
        val me = server.createAccount("aut_fan")
        val author = server.createAccount("aut_star", name = "Star")
        val scenario = openAuthor(me, author, "aut_star")
        waitForText("Star")
        assertEquals(0L, scenario.author()!!.subscribers)
        scenario.saveScreen("profile-author-follow")

        compose.onNode(isButton and hasText("Follow")).performClick()
        waitUntil(message = "followed on the server") { author in server.state.follows[me].orEmpty() }
        waitUntil(message = "one follower shown") { scenario.author()?.let { it.subscribers == 1L && it.isFollowing } == true }
        waitForText("Following")
        scenario.saveScreen("profile-author-following")

        // The own profile, shown again, counts the new following.
        scenario.onActivity { scenario.currentScreen()!!.navigateBack() }
        scenario.waitForScreen<FollowersFragment>()
        scenario.onActivity { scenario.currentScreen()!!.navigateBack() }
        scenario.waitForScreenInTab<UserProfileFragment>()
        waitUntil(message = "the own following count") {
            val profile = (scenario.currentTab() as UserProfileFragment).let { fragment ->
                androidx.lifecycle.ViewModelProvider(fragment.requireActivity())[com.elriro.profile.ui.user.UserProfileViewModel::class.java]
                    .container.stateFlow.value.userProfileData
            }
            profile?.following?.realFollowingCount == 1L
        }

        waitForText("Followers")
        compose.onNodeWithText("Followers").performClick()
        scenario.waitForScreen<FollowersFragment>()
        waitForText("aut_star")
        compose.onNodeWithText("aut_star").performClick()
        scenario.waitForScreen<IndependentAuthorProfileFragment>()
        waitUntil(message = "the author followed") { scenario.author()?.isFollowing == true }
        compose.onNode(isButton and hasText("Following")).performClick()
        waitUntil(message = "unfollowed on the server") { author !in server.state.follows[me].orEmpty() }
        waitUntil(message = "no follower shown") { scenario.author()?.let { it.subscribers == 0L && !it.isFollowing } == true }
    }
}
