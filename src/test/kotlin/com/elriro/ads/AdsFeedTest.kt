package com.elriro.ads

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elriro.component.video.content.domain.params.VideoItem
import com.elriro.component.feature.video.content.ui.fragment.main.VideosFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import stub.server.addVideo
import stub.server.createAccount

/** Ads in the feed (AdsIncludeInteractor): the Feed placement's native ad goes in among the videos. */
class AdsFeedTest : AdsAppTest() {

    @Test
    fun theFeedHoldsTheConfiguredNativeAd() {
        val author = server.createAccount("author")
        repeat(12) { server.addVideo(author) }
        adConfig(mapOf("native" to listOf("applovin" to "native-max")), mapOf("feed" to listOf("native-max")))
        val scenario = launchMain()
        scenario.waitForMainScreen()
        var list: RecyclerView? = null
        waitUntil(message = "the feed") {
            scenario.onActivity { list = it.window.decorView.feedList() }
            (list?.adapter?.itemCount ?: 0) >= 10
        }
        val feed = FragmentManager.findFragment<VideosFragment>(list!!)
        // The ad loads once its slot (every 5th item, 2 ahead of the page shown) is in reach.
        (1..3).forEach { position -> scenario.onActivity { feed.scrollToPosition(position) } }
        val items = { (list!!.adapter as ListAdapter<*, *>).currentList }
        waitUntil(message = "the ad in the feed") { items().any { it is VideoItem.Ads } }
        val ad = items()[5] as VideoItem.Ads
        assertEquals("native-max", ad.adsData.adPlatform?.adUnitId)
    }
}
