package com.elriro.feed

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.performSemanticsAction
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.elriro.MainActivity
import com.elriro.R
import com.elriro.component.feature.scroll.notif.ui.VideosNotifFragment
import com.elriro.component.feature.scroll.user.ui.VideoUserFragment
import com.elriro.component.feature.video.author.ui.screen.VideosAuthorFragment
import com.elriro.component.feature.video.content.ui.fragment.main.VideosFragment
import com.elriro.component.navigation.notification.NotificationNavigatorImpl
import com.elriro.component.navigation.profile.author.AuthorProfileNavigatorImpl
import com.elriro.component.navigation.profile.user.UserProfileNavigationImpl
import com.elriro.component.video.content.domain.params.VideoItem
import com.elriro.component.video.content.ui.BaseVideoFragment
import com.elriro.profile.ProfileAppTest
import com.elriro.profile.ui.author.fragment.AuthorProfileFragment
import com.elriro.video.data_provider.VideoScreenData
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.prinotra.vottak.common.batch.ui.BatchService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import stub.server.addVideo
import stub.server.createAccount

/** The home tab's feed and the pagers that reuse it, from the app's start, against the server stand-in's videos. */
class FeedTest : ProfileAppTest() {

    /**
     * Reading it before startFeed or launchMain has set it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>

    private val VideosFragment.list: RecyclerView get() = requireView().findViewById(R.id.recyclerViewVideos)

    /**
     * The cast assumes the feed's adapter is a ListAdapter of VideoItem. currentList is the whole
     * list last submitted, not only the rows laid out.
     */
    @Suppress("UNCHECKED_CAST")
    private val VideosFragment.items: List<VideoItem> get() = (list.adapter as ListAdapter<VideoItem, *>).currentList

    /**
     * Each call makes a new account with a unique name and returns its id.
     */
    private fun author(): Long = server.createAccount("author" + server.state.nextId())

    private fun startFeed(): VideosFragment {
        scenario = startToMainScreen()
        return feed()
    }

    /** The home tab's feed once it shows a video. */
    private fun feed(): VideosFragment {
        var feed: VideosFragment? = null
        waitUntil(message = "the feed") {
            // The lookup repeats on every poll, so it can find a VideosFragment created after an
            // earlier one, e.g. the feed again after a back; fragments without a view are passed
            // over. The poll ends only when the found feed has a current video, so the !! below
            // holds.
            feed = scenario.allFragments().filterIsInstance<VideosFragment>().firstOrNull { it.view != null }
            feed?.currentVideoItem != null
        }
        return feed!!
    }

    /** The view of the item at [position] once it is laid out. */
    private fun VideosFragment.item(position: Int): View {
        var view: View? = null
        waitUntil(message = "item $position") {
            // Stays null until the list has laid out position; this only waits and never scrolls,
            // so the caller must bring the position on screen.
            view = list.findViewHolderForAdapterPosition(position)?.itemView
            view != null
        }
        return view!!
    }

    private fun <T : BaseVideoFragment> pager(type: Class<T>): T {
        // Takes a Class so any BaseVideoFragment pager type can be named; once the poll has
        // passed, the cast cannot fail.
        waitUntil(message = type.simpleName) { type.isInstance(scenario.currentScreen()) && scenario.currentScreen()?.view != null }
        return type.cast(scenario.currentScreen())!!
    }

    /**
     * False while nothing is current yet.
     */
    private fun BaseVideoFragment.shows(fileName: String) = currentVideoItem?.toVideoData()?.fileName == fileName

    @Test
    fun homeFeedLoadsPagesAsTheUserScrolls() {
        val author = author()
        val videos = List(25) { server.addVideo(author, "video $it") }
        // Counting the get calls made before the start lets the final check count only the feed's
        // own requests.
        val asked = server.state.calls.count { it == "app/video/get" }
        val feed = startFeed()
        // Each poll scrolls to the last item loaded so far, which lets the feed ask for its next
        // page; 30 seconds leaves time for all 25. The safe cast in mapNotNull skips items that
        // are not VideoItem.Video.
        waitUntil(timeoutMs = 30_000, message = "every page") {
            scenario.onActivity { feed.scrollToPosition(feed.items.lastIndex) }
            feed.items.mapNotNull { (it as? VideoItem.Video)?.videoData?.fileName }.containsAll(videos)
        }
        // At least three more get requests for 25 videos shows that they came over several pages.
        assertTrue(server.state.calls.count { it == "app/video/get" } - asked >= 3)
    }

    @Test
    fun videoOnScreenPlaysAndTheOneLeftPausesAndIsReportedSkipped() {
        val author = author()
        // second is added before first, and the test expects first at position 0 and second at
        // position 1, so it relies on the feed putting the later-added video first.
        val second = server.addVideo(author)
        val first = server.addVideo(author)
        val feed = startFeed()
        // Looks the view up again on each call, since position 1's holder exists only after the
        // scroll.
        val player = { position: Int -> feed.item(position).findViewById<StyledPlayerView>(R.id.playerView) }
        // Kept from before the scroll so that the check below looks at this same player after it.
        val left = player(0)
        waitUntil(message = "the first video playing") { left.player?.playWhenReady == true }
        // The media URI must be server.url + "files/" + the value addVideo returned.
        assertEquals(server.url + "files/$first", left.player?.currentMediaItem?.localConfiguration?.uri.toString())
        scenario.onActivity { feed.scrollToPosition(1) }
        waitUntil(message = "the second video playing") { player(1).player?.playWhenReady == true }
        assertEquals(server.url + "files/$second", player(1).player?.currentMediaItem?.localConfiguration?.uri.toString())
        // != true also passes when the player view no longer holds a player.
        assertTrue(left.player?.playWhenReady != true)
        // The batch upload takes the skip of the video left to the server.
        Robolectric.buildService(BatchService::class.java).create().startCommand(0, 0)
        // Each poll calls shadowIdle with BatchService.SEND_PERIOD_MS, then looks for a "skip"
        // event naming first among the events the server received.
        waitUntil(message = "the skip on the server") {
            shadowIdle(BatchService.SEND_PERIOD_MS)
            server.state.events.any { it.asJsonObject["type"]?.asString == "skip" && it.asJsonObject["video"]?.asString == first }
        }
    }

    /** A finger's swipe up over the list: down, moves with advancing times, up. */
    private fun RecyclerView.swipeUp() = scenario.onActivity {
        // MotionEvent times use the uptimeMillis clock. Steps are 16 ms apart, so down to up spans
        // 96 ms.
        val start = SystemClock.uptimeMillis()
        // Y falls by a tenth of the height per step, from 0.8 to 0.2 of it: on a list 1000 px tall
        // that is 800, 700 … 200 px, a 600 px drag up.
        val y = { step: Int -> height * (0.8f - step * 0.1f) }
        for (step in 0..6) {
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 6 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            // x stays at mid-width. Each event goes straight to the list's dispatchTouchEvent and
            // is then recycled to MotionEvent's pool.
            MotionEvent.obtain(start, start + step * 16L, action, width / 2f, y(step), 0).also { dispatchTouchEvent(it) }.recycle()
        }
    }

    @Test
    fun aSwipedToVideoPlaysInTheFeedAndTheUploadsPager() {
        val me = author()
        // The three videos belong to the account signed in next, so they also fill that profile's
        // uploads later.
        repeat(3) { server.addVideo(me) }
        signIn(me)
        val feed = startFeed()
        val list = feed.list
        // False while position has no holder, or its player view has no player.
        val playing = { it: RecyclerView, position: Int ->
            it.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<StyledPlayerView>(R.id.playerView)?.player?.playWhenReady == true
        }
        waitUntil(message = "the first video playing") { playing(list, 0) }
        // Each swipe must move exactly one video: position starts playing and the one before it
        // stops.
        for (position in 1..2) {
            list.swipeUp()
            waitUntil(message = "video $position playing") { playing(list, position) }
            assertTrue(!playing(list, position - 1))
        }
        scenario.saveScreen("feed-swiped")
        scenario.openProfileTab()
        // Profile tiles are Compose nodes tagged "profileVideo", searched in the unmerged tree;
        // all three uploads must be there before the first is tapped.
        waitUntil(message = "three uploads") { compose.onAllNodesWithTag("profileVideo", useUnmergedTree = true).fetchSemanticsNodes().size == 3 }
        compose.onAllNodesWithTag("profileVideo", useUnmergedTree = true)[0].performSemanticsAction(SemanticsActions.OnClick)
        // The first tile opens VideoUserFragment, whose list is swiped the same way as the feed's.
        val uploads = pager(VideoUserFragment::class.java).requireView().findViewById<RecyclerView>(R.id.recyclerViewVideos)
        waitUntil(message = "the upload playing") { playing(uploads, 0) }
        uploads.swipeUp()
        waitUntil(message = "the next upload playing") { playing(uploads, 1) }
        assertTrue(!playing(uploads, 0))
    }

    @Test
    fun likeChangesTheCountOnServerAndScreen() {
        val fileName = server.addVideo(author())
        val video = startFeed().item(0)
        scenario.onActivity { video.findViewById<View>(R.id.buttonLike).performClick() }
        // likedVideos maps to collections of file names, and the like may be found under any key.
        waitUntil(message = "the like on the server") { server.state.likedVideos.values.any { fileName in it } }
        waitUntil(message = "the like on screen") { video.findViewById<TextView>(R.id.textViewLikes).text == "1" }
        // A second tap takes the like back, both on the server and in the count.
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
        // The viewer was signed in before the start, so the follow from the feed is made as
        // viewer.
        val follow = startFeed().item(0).findViewById<View>(R.id.buttonFollow)
        scenario.onActivity { follow.performClick() }
        // orEmpty covers a viewer that has no follows entry yet.
        waitUntil(message = "the follow on the server") { author in server.state.follows[viewer].orEmpty() }
        waitUntil(message = "the button hidden") { !follow.isShown }
    }

    @Test
    fun theAvatarOpensTheAuthorsPageBesideTheFeedAndItsBackReturns() {
        val name = "author" + server.state.nextId()
        server.addVideo(server.createAccount(name))
        val feed = startFeed()
        val avatar = feed.item(0).findViewById<View>(R.id.textViewAvatar)
        // The feed sits in its parent fragment's ViewPager2; this test expects the author's page
        // at index 1.
        val pager = feed.requireParentFragment().requireView().findViewById<ViewPager2>(R.id.pagerHome)
        scenario.onActivity { avatar.performClick() }
        // Both the page change and the external-profile request must appear.
        waitUntil(message = "the author's page") { pager.currentItem == 1 && "app/user/external-profile" in server.state.calls }
        // Calls returnToVideos directly; single throws unless exactly one AuthorProfileFragment
        // exists.
        scenario.onActivity { scenario.allFragments().filterIsInstance<AuthorProfileFragment>().single().returnToVideos() }
        waitUntil(message = "the feed again") { pager.currentItem == 0 }
    }

    @Test
    fun gridSwitchShowsTilesAndATileOpensItsVideo() {
        val author = author()
        repeat(3) { server.addVideo(author) }
        val feed = startFeed()
        val grid = feed.item(0).findViewById<View>(R.id.buttonGrid)
        scenario.onActivity { grid.performClick() }
        val layout = feed.list.layoutManager as GridLayoutManager
        // The switch counts as done once the layout has more than one span and tile 2 is laid out.
        waitUntil(message = "the grid") { layout.spanCount > 1 && feed.list.findViewHolderForAdapterPosition(2) != null }
        assertTrue(feed.requireView().findViewById<View>(R.id.changeToLinearModeBtn).isShown)
        val tile = feed.item(2)
        scenario.onActivity { tile.performClick() }
        // Tapping tile 2 must return to one column with items[2] current, and must hide the
        // switch-back button.
        waitUntil(message = "the feed at the tile's video") { layout.spanCount == 1 && feed.currentVideoItem == feed.items[2] }
        assertEquals(false, feed.requireView().findViewById<View>(R.id.changeToLinearModeBtn).isShown)
    }

    @Test
    fun pagersOpenOnTheirVideo() {
        val author = author()
        val notified = server.addVideo(author)
        repeat(2) { server.addVideo(author) }
        val feed = startFeed()
        // The first three feed items are handed to the pagers, so comparing them with
        // currentVideoItem checks each pager's start index: 1 for uploads, 2 for the author's
        // pager.
        waitUntil(message = "three videos") { feed.items.size >= 3 }
        val videos = feed.items.take(3)
        // The notification pager gets only the file name, so it is checked by name through shows.
        scenario.onActivity { NotificationNavigatorImpl().toVideoNotificationFragment(feed, VideoScreenData.Notification(notified, null, null)) }
        pager(VideosNotifFragment::class.java).let { waitUntil(message = "the notified video") { it.shows(notified) } }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // After each back, the feed is looked up again through feed() before the next pager opens
        // from it.
        feed().let { back -> scenario.onActivity { UserProfileNavigationImpl().toUserUploadedVideos(back, VideoScreenData.UserUploaded(videos, 1)) } }
        pager(VideoUserFragment::class.java).let { waitUntil(message = "the upload") { it.currentVideoItem == videos[1] } }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        feed().let { back -> scenario.onActivity { AuthorProfileNavigatorImpl().toAuthorVideo(back, VideoScreenData.Author(videos, 2)) } }
        pager(VideosAuthorFragment::class.java).let { waitUntil(message = "the author's video") { it.currentVideoItem == videos[2] } }
    }

    @Test
    fun linkOpensItsVideoInTheFeed() {
        val author = author()
        val linked = server.addVideo(author)
        repeat(3) { server.addVideo(author) }
        // The link path is "v/" plus the file name without ".mp4". The ACTION_VIEW intent is sent
        // explicitly to MainActivity.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(server.url + "v/" + linked.removeSuffix(".mp4")))
            .setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        // launchMain starts the activity with this intent in place of startToMainScreen, and sets
        // scenario for feed().
        scenario = launchMain(intent)
        val feed = feed()
        waitUntil(message = "the linked video on screen") { feed.shows(linked) }
    }
}
