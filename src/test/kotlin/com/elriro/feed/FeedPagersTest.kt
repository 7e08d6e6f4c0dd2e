package com.elriro.feed

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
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
import com.elriro.video.data_provider.VideoScreenData
import org.junit.Test
import stub.server.addVideo
import stub.server.createAccount

/** The pagers that reuse the feed open on the video they are given; a link opens its video in the feed. */
class FeedPagersTest : ProfileAppTest() {

    private fun ActivityScenario<MainActivity>.feed(): VideosFragment {
        var feed: VideosFragment? = null
        waitUntil(message = "the feed with videos") {
            feed = allFragments().filterIsInstance<VideosFragment>().firstOrNull { it.view != null }
            feed?.currentVideoItem != null
        }
        return feed!!
    }

    private fun <T : BaseVideoFragment> ActivityScenario<MainActivity>.pager(type: Class<T>): T {
        waitUntil(message = type.simpleName) { type.isInstance(currentScreen()) && currentScreen()?.view != null }
        return type.cast(currentScreen())!!
    }

    private fun BaseVideoFragment.shows(fileName: String) = currentVideoItem?.toVideoData()?.fileName == fileName

    @Test
    fun pagersOpenOnTheirVideo() {
        val author = server.createAccount("pager" + server.state.nextId())
        val fileNames = List(3) { server.addVideo(author) }
        val scenario = startToMainScreen()
        val feed = scenario.feed()
        waitUntil(message = "three videos") { (feed.list().adapter?.itemCount ?: 0) >= 3 }
        @Suppress("UNCHECKED_CAST")
        val videos = (feed.list().adapter as ListAdapter<VideoItem, *>).currentList.take(3)
        scenario.onActivity { NotificationNavigatorImpl().toVideoNotificationFragment(feed, VideoScreenData.Notification(fileNames[0], null, null)) }
        scenario.pager(VideosNotifFragment::class.java).let { waitUntil(message = "the notified video") { it.shows(fileNames[0]) } }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        scenario.feed().let { back -> scenario.onActivity { UserProfileNavigationImpl().toUserUploadedVideos(back, VideoScreenData.UserUploaded(videos, 1)) } }
        scenario.pager(VideoUserFragment::class.java).let { waitUntil(message = "the upload") { it.currentVideoItem == videos[1] } }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        scenario.feed().let { back -> scenario.onActivity { AuthorProfileNavigatorImpl().toAuthorVideo(back, VideoScreenData.Author(videos, 2)) } }
        scenario.pager(VideosAuthorFragment::class.java).let { waitUntil(message = "the author's video") { it.currentVideoItem == videos[2] } }
    }

    @Test
    fun linkOpensItsVideoInTheFeed() {
        val author = server.createAccount("link" + server.state.nextId())
        val linked = server.addVideo(author)
        repeat(3) { server.addVideo(author) }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(server.url + "v/" + linked.removeSuffix(".mp4")))
            .setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        val scenario = ActivityScenario.launch<MainActivity>(intent)
        val feed = scenario.feed()
        waitUntil(message = "the linked video on screen") { feed.shows(linked) }
    }

    private fun VideosFragment.list(): RecyclerView = requireView().findViewById(R.id.recyclerViewVideos)
}
