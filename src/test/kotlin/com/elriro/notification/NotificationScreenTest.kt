/*
 * Tests the notification list reached from the count view on a collection feed. openNotifications
 * builds that path for a signed-in user after the tests have seeded notifications, follows, likes
 * and comments on the server. Checks read the Compose list, through text and click-action
 * matchers, and the server's notifications and follows state. One test follows a reply into the
 * video's comment fragment.
 */
package com.elriro.notification

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.elriro.MainActivity
import com.elriro.R
import com.elriro.collection_page.ui.CollectionPageFragment
import com.elriro.discover.collection.ui.CollectionContainerFragment
import com.elriro.component.feature.scroll.notif.ui.VideosNotifFragment
import com.elriro.component.feature.video.comment.ui.CommentFragment
import com.elriro.component.notification.screen.ui.NotificationListFragment
import com.elriro.profile.ProfileAppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import stub.server.ACTIVITY_SUBSCRIBE
import stub.server.addCollection
import stub.server.addComment
import stub.server.addNotification
import stub.server.addVideo
import stub.server.createAccount
import stub.server.likeVideo

/** The activity notifications screen: what others did, read after a look, page by page. */
class NotificationScreenTest : ProfileAppTest() {

    @Test
    fun followsAndLikesAreListedReadAndPaged() {
        val me = server.createAccount("me" + server.state.nextId())
        val fan = server.createAccount("fan" + server.state.nextId())
        val older = server.createAccount("older" + server.state.nextId())
        // 22 follow notifications from older, with texts "old follow 0" to "old follow 21", give
        // the list rows beyond its first stretch.
        repeat(22) { server.addNotification(me, older, ACTIVITY_SUBSCRIBE, "old follow $it") }
        // fan's follow and like go straight into server state before the app starts.
        server.state.follows[fan] = mutableSetOf(me)
        server.likeVideo(fan, server.addVideo(me))
        openNotifications(me)

        waitForText("liked your video")
        waitForText("started following you")
        // Once seen, fan's rows must be read: every notification of me whose authorId is fan must
        // have unread false. The !! needs an entry for me.
        waitUntil(message = "the shown rows read") {
            server.state.notifications[me]!!.filter { it.get("authorId").asLong == fan }.none { it.get("unread").asBoolean }
        }
        // The first "Follow" button follows fan back; the server must then hold fan in me's
        // follows.
        compose.onAllNodes(hasText("Follow"), useUnmergedTree = true)[0].performClick()
        waitUntil(message = "the fan followed back") { fan in server.state.follows[me].orEmpty() }

        // Two scrolls, to index 20 and then 24, take the list toward its end, where "old follow
        // 0", the first one added, has to appear.
        compose.onNode(hasScrollAction()).performScrollToIndex(20)
        compose.onNode(hasScrollAction()).performScrollToIndex(24)
        waitForText("old follow 0")
    }

    @Test
    fun aReplyOpensItsVideoWithTheCommentsOnItAndALikeOnlyTheVideo() {
        val me = server.createAccount("me" + server.state.nextId())
        val fan = server.createAccount("fan" + server.state.nextId())
        val video = server.addVideo(me)
        server.likeVideo(fan, video)
        // mine is the id of me's comment; reply answers it by passing mine as its parent.
        val mine = server.addComment(video, me, "my comment").get("id").asLong
        val reply = server.addComment(video, fan, "a reply", mine).get("id").asLong
        // Six later comments from me mean the list holds more than the two rows that must end up
        // in view.
        repeat(6) { server.addComment(video, me, "later $it") }
        val scenario = openNotifications(me)

        tapVideoOf("liked your video")
        waitUntil(message = "the liked video") { (scenario.currentScreen() as? VideosNotifFragment)?.currentVideoItem != null }
        // After shadowIdle(1000), no CommentFragment may exist: a like notification must open the
        // video alone.
        shadowIdle(1000)
        assertTrue(scenario.allFragments().none { it is CommentFragment })
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitUntil(message = "the notifications again") { scenario.currentScreen() is NotificationListFragment }

        tapVideoOf("replied to your comment")
        // Passes when the last two children of layoutComments carry the tags mine and reply, in
        // that order, and both rows' top and bottom lie in the parent's visible range
        // scrollY..scrollY + height. The safe calls keep it false while the fragment or list is
        // missing.
        waitUntil(message = "the comments open on the reply under its parent") {
            val list = scenario.allFragments().filterIsInstance<CommentFragment>().firstOrNull()?.view?.findViewById<ViewGroup>(R.id.layoutComments)
            val rows = list?.let { (0 until it.childCount).map(it::getChildAt).takeLast(2) }.orEmpty()
            val shown = (list?.parent as? View)?.let { it.scrollY..it.scrollY + it.height }
            rows.map { it.tag } == listOf(mine, reply) && rows.all { shown!!.contains(it.top) && shown.contains(it.bottom) }
        }
    }

    /** Signs [me] in and opens the notifications from the bell above a feed: Discover, a collection of [me]'s video, that video. */
    private fun openNotifications(me: Long): ActivityScenario<MainActivity> {
        // Signing in comes before the start, so the app opens as me.
        signIn(me)
        val collection = "Mine " + server.state.nextId()
        server.addCollection(collection, listOf(server.addVideo(me)))
        val scenario = startToMainScreen()
        scenario.click(R.id.containerDiscover)
        // rowOf stays null until the collection's row is laid out.
        waitUntil(message = "the collection") { scenario.view(R.id.recyclerViewCollections)?.let { rowOf(it as ViewGroup, collection) } != null }
        scenario.onActivity { rowOf(it.findViewById(R.id.recyclerViewCollections), collection)!!.performClick() }
        waitUntil(message = "its videos") { (scenario.currentScreen() as? CollectionPageFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.getChildAt(0) != null }
        // Taps the first child of the collection's grid, the only video added to it.
        scenario.onActivity { scenario.currentScreen()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick() }
        // The count view existing on the collection feed marks it ready for the tap.
        waitUntil(message = "the collection's feed") { scenario.currentScreen() is CollectionContainerFragment && scenario.view(R.id.countView) != null }
        scenario.click(R.id.countView)
        waitUntil(message = "the notifications screen") { scenario.currentScreen() is NotificationListFragment }
        return scenario
    }

    /** Taps the video of the row that says [text]: the row's frame is the clickable after its text. */
    private fun tapVideoOf(text: String) {
        waitForText(text, substring = true)
        val clickables = compose.onAllNodes(hasClickAction())
        // Position among clickable nodes of the first whose text contains text, matched by
        // substring like the wait above; the tap goes to the next clickable.
        val row = clickables.fetchSemanticsNodes().indexOfFirst(hasText(text, substring = true)::matches)
        clickables[row + 1].performClick()
    }

    /**
     * Null when no TextView child has exactly text, so the result can serve as a poll condition.
     */
    private fun rowOf(list: ViewGroup, text: String) =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { (it as? TextView)?.text == text }
}
