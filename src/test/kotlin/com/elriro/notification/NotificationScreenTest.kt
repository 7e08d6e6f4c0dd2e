package com.elriro.notification

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elriro.R
import com.elriro.collection_page.ui.CollectionPageFragment
import com.elriro.discover.collection.ui.CollectionContainerFragment
import com.elriro.component.notification.screen.ui.NotificationListFragment
import com.elriro.profile.ProfileAppTest
import org.junit.Test
import stub.server.ACTIVITY_SUBSCRIBE
import stub.server.addCollection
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
        repeat(22) { server.addNotification(me, older, ACTIVITY_SUBSCRIBE, "old follow $it") }
        server.state.follows[fan] = mutableSetOf(me)
        server.likeVideo(fan, server.addVideo(me))
        signIn(me)
        val collection = "Mine " + server.state.nextId()
        server.addCollection(collection, listOf(server.addVideo(me)))
        val scenario = startToMainScreen()
        // Discover tab, a collection, its first video, then the bell above that feed.
        scenario.click(R.id.containerDiscover)
        waitUntil(message = "the collection") { scenario.view(R.id.recyclerViewCollections)?.let { rowOf(it as ViewGroup, collection) } != null }
        scenario.onActivity { rowOf(it.findViewById(R.id.recyclerViewCollections), collection)!!.performClick() }
        waitUntil(message = "its videos") { (scenario.currentScreen() as? CollectionPageFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.getChildAt(0) != null }
        scenario.onActivity { scenario.currentScreen()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick() }
        waitUntil(message = "the collection's feed") { scenario.currentScreen() is CollectionContainerFragment && scenario.view(R.id.countView) != null }
        scenario.click(R.id.countView)
        waitUntil(message = "the notifications screen") { scenario.currentScreen() is NotificationListFragment }

        waitForText("liked your video")
        waitForText("started following you")
        waitUntil(message = "the shown rows read") {
            server.state.notifications[me]!!.filter { it.get("authorId").asLong == fan }.none { it.get("unread").asBoolean }
        }
        compose.onAllNodes(hasText("Follow"), useUnmergedTree = true)[0].performClick()
        waitUntil(message = "the fan followed back") { fan in server.state.follows[me].orEmpty() }

        compose.onNode(hasScrollAction()).performScrollToIndex(20)
        compose.onNode(hasScrollAction()).performScrollToIndex(24)
        waitForText("old follow 0")
    }

    private fun rowOf(list: ViewGroup, text: String) =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { (it as? TextView)?.text == text }
}
