package com.elriro.feed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.elriro.MainActivity
import com.elriro.R
import com.elriro.component.feature.video.content.ui.fragment.main.VideosFragment
import com.elriro.component.video.content.domain.params.VideoItem
import com.elriro.profile.ProfileAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stub.server.addVideo
import stub.server.createAccount

/** The home tab's feed, from the app's start, against the server stand-in's videos. */
class FeedTest : ProfileAppTest() {

    private lateinit var scenario: ActivityScenario<MainActivity>

    private val VideosFragment.list: RecyclerView get() = requireView().findViewById(R.id.recyclerViewVideos)

    private fun author(): Long = server.createAccount("author" + server.state.nextId())

    private fun startFeed(): VideosFragment {
        scenario = startToMainScreen()
        var feed: VideosFragment? = null
        waitUntil(message = "the feed") {
            feed = scenario.allFragments().filterIsInstance<VideosFragment>().firstOrNull { it.view != null }
            feed != null
        }
        return feed!!
    }

    /** The view of the item at [position] once it is laid out. */
    private fun VideosFragment.item(position: Int): View {
        var view: View? = null
        waitUntil(message = "item $position") {
            view = list.findViewHolderForAdapterPosition(position)?.itemView
            view != null
        }
        return view!!
    }

    @Test
    fun homeFeedLoadsPagesAsTheUserScrolls() {
        val author = author()
        repeat(25) { server.addVideo(author, "video $it") }
        val asked = server.state.calls.count { it == "app/video/get" }
        val feed = startFeed()
        @Suppress("UNCHECKED_CAST")
        val items = { (feed.list.adapter as ListAdapter<VideoItem, *>).currentList }
        waitUntil(message = "every page") {
            if (items().isNotEmpty()) scenario.onActivity { feed.scrollToPosition(items().lastIndex) }
            items().mapNotNull { (it as? VideoItem.Video)?.videoData?.fileName }.toSet() == server.state.videos.keys
        }
        assertTrue(server.state.calls.count { it == "app/video/get" } - asked >= 3)
    }

    @Test
    fun likeChangesTheCountOnServerAndScreen() {
        val fileName = server.addVideo(author())
        val video = startFeed().item(0)
        scenario.onActivity { video.findViewById<View>(R.id.buttonLike).performClick() }
        waitUntil(message = "the like on the server") { server.state.likedVideos.values.any { fileName in it } }
        waitUntil(message = "the like on screen") { video.findViewById<TextView>(R.id.textViewLikes).text == "1" }
        scenario.onActivity { video.findViewById<View>(R.id.buttonLike).performClick() }
        waitUntil(message = "the like taken back") { server.state.likedVideos.values.none { fileName in it } }
        waitUntil(message = "no like on screen") { video.findViewById<TextView>(R.id.textViewLikes).text == "0" }
    }

    @Test
    fun followFromTheFeedCountsOnTheServerAndHidesTheButton() {
        val viewer = author()
        signIn(viewer)
        val author = author()
        server.addVideo(author)
        val follow = startFeed().item(0).findViewById<View>(R.id.buttonFollow)
        scenario.onActivity { follow.performClick() }
        waitUntil(message = "the follow on the server") { author in server.state.follows[viewer].orEmpty() }
        waitUntil(message = "the button hidden") { !follow.isShown }
    }

    @Test
    fun gridSwitchShowsTilesAndATileOpensItsVideo() {
        val author = author()
        repeat(3) { server.addVideo(author) }
        val feed = startFeed()
        val grid = feed.item(0).findViewById<View>(R.id.buttonGrid)
        scenario.onActivity { grid.performClick() }
        val layout = feed.list.layoutManager as GridLayoutManager
        waitUntil(message = "the grid") { layout.spanCount > 1 && feed.list.findViewHolderForAdapterPosition(2) != null }
        assertTrue(feed.requireView().findViewById<View>(R.id.changeToLinearModeBtn).isShown)
        scenario.onActivity { feed.item(2).performClick() }
        waitUntil(message = "the feed at the tile's video") { layout.spanCount == 1 && feed.currentVideoItem == feed.list.let { (it.adapter as androidx.recyclerview.widget.ListAdapter<*, *>).currentList[2] } }
        assertEquals(false, feed.requireView().findViewById<View>(R.id.changeToLinearModeBtn).isShown)
    }
}
