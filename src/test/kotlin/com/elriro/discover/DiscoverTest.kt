package com.elriro.discover

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.elriro.MainActivity
import com.elriro.R
import com.elriro.collection_page.ui.CollectionPageFragment
import com.elriro.component.navigation.collection.CollectionNavigatorImpl
import com.elriro.component.streaming.ui.fragments.LiveFeedFragment
import com.elriro.discover.collection.ui.CollectionContainerFragment
import com.elriro.discover.collection.ui.CollectionVideoFragment
import com.elriro.discover.feed.ui.DiscoveryFeedFragment
import com.elriro.discover.search.description.ui.SearchDescFragment
import com.elriro.discover.search.hashtag.ui.HashTagPageFragment
import com.elriro.navigator.collection.CollectionPageScreenData
import com.elriro.profile.ProfileAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stub.server.addCollection
import stub.server.addHashTag
import stub.server.addStream
import stub.server.addVideo
import stub.server.createAccount

/** The discover tab, the collection and hashtag pages, the search and the live screens. */
class DiscoverTest : ProfileAppTest() {

    /**
     * Creates a new author whose name is made unique by server.state.nextId(), then adds count
     * videos described as the description plus the index, e.g. "cat 0" to "cat 11" for 12. It
     * returns what addVideo gave for each video, in the order they were added.
     */
    private fun videos(count: Int, description: String): List<String> {
        val author = server.createAccount("author" + server.state.nextId())
        return List(count) { server.addVideo(author, "$description $it") }
    }

    /**
     * Taps R.id.containerDiscover, then waits until the current tab is a DiscoveryFeedFragment
     * with its view created.
     */
    private fun ActivityScenario<MainActivity>.openDiscoverTab(): DiscoveryFeedFragment {
        click(R.id.containerDiscover)
        return inTab()
    }

    // ProfileAppTest's inline waits reach its protected members, which a class of another package can't.
    private inline fun <reified T : Fragment> ActivityScenario<MainActivity>.inTab(): T {
        // Both conditions are needed: the type can match before the view exists, and callers go
        // straight on to requireView, which throws while view is null.
        waitUntil(message = T::class.java.simpleName) { currentTab() is T && currentTab()?.view != null }
        return currentTab() as T
    }

    /**
     * Same wait as inTab, but checks currentScreen instead of currentTab.
     */
    private inline fun <reified T : Fragment> ActivityScenario<MainActivity>.screen(): T {
        waitUntil(message = T::class.java.simpleName) { currentScreen() is T && currentScreen()?.view != null }
        return currentScreen() as T
    }

    /**
     * Children must be TextViews or the cast throws. Only laid-out children are searched, so the
     * row must be on screen. first throws NoSuchElementException when no row's text equals text.
     */
    private fun RecyclerView.clickRow(text: String) {
        val row = (0 until childCount).map { getChildAt(it) as TextView }.first { it.text == text }
        row.performClick()
    }

    /** Brings tile [position] of a grid on screen and taps it. */
    private fun RecyclerView.clickTile(position: Int) {
        scrollToPosition(position)
        // A holder for position exists only after the scroll has laid it out, which can take later
        // frames; polling for it makes the !! below hold.
        waitUntil(message = "tile $position") { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Waits for a CollectionContainerFragment screen, then polls its child at
     * R.id.videos_fragment. The safe calls keep the poll false while that child is missing, of
     * another type or has no current video, until the current video's file name equals fileName.
     */
    private fun ActivityScenario<MainActivity>.waitForFeedOn(fileName: String) {
        val container = screen<CollectionContainerFragment>()
        waitUntil(message = "the feed on $fileName") {
            val feed = container.childFragmentManager.findFragmentById(R.id.videos_fragment) as? CollectionVideoFragment
            feed?.currentVideoItem?.toVideoData()?.fileName == fileName
        }
    }

    @Test
    fun discoverTabOpensACollectionPageThatPagesAndOpensTheFeedOnATile() {
        val fileNames = videos(12, "cat")
        // The title gets, as a suffix, what addCollection returns for an extra empty collection;
        // the list row is later found by this exact text.
        val title = "Cats " + server.addCollection("x", emptyList())
        server.addCollection(title, fileNames)
        val scenario = startToMainScreen()
        val discover = scenario.openDiscoverTab()
        val list = discover.requireView().findViewById<RecyclerView>(R.id.recyclerViewCollections)
        // Collections arrive asynchronously, so the poll waits for a row whose text is exactly
        // title; clickRow would throw before that.
        waitUntil(message = "the collections") { list.childCount > 0 && (0 until list.childCount).any { (list.getChildAt(it) as TextView).text == title } }
        scenario.onActivity { list.clickRow(title) }
        val page = scenario.screen<CollectionPageFragment>()
        val grid = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The grid must hold all 12 videos; while paging is still going, a smaller count keeps the
        // poll false.
        waitUntil(message = "both pages") { grid.adapter?.itemCount == 12 }
        assertEquals(title, page.requireView().findViewById<TextView>(R.id.textViewTitle).text)
        // Tile 9 must open the feed on fileNames[9], so the test expects the grid in the
        // collection's file name order.
        scenario.onActivity { grid.clickTile(9) }
        scenario.waitForFeedOn(fileNames[9])
    }

    @Test
    fun hashTagPageShowsItsVideosAndAnEmptyHashTagShowsNone() {
        // 25 videos make a first page of 20 and a second page of 5, as the wait below names them.
        val fileNames = videos(25, "dog")
        val scenario = startToMainScreen()
        val home = scenario.currentTab()!!
        // Opens the hashtag page directly through the navigator from the home tab fragment, with
        // what addHashTag returned as the screen data's first argument and "dogs" as title.
        scenario.onActivity { CollectionNavigatorImpl().toHashTagPageFragment(home, CollectionPageScreenData(server.addHashTag(fileNames), "dogs", "")) }
        val page = scenario.screen<HashTagPageFragment>()
        val grid = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil(message = "two pages of 20") { grid.adapter?.itemCount == 25 }
        // A refresh asks for both pages again from the first, through a new paging source.
        val asked = server.state.calls.count { it == "app/video/search-by-tag" }
        scenario.onActivity { (grid.adapter as PagingDataAdapter<*, *>).refresh() }
        // With pages of 20 for 25 videos, a full reload costs exactly two more search-by-tag
        // calls. The poll needs asked + 2 and all 25 items back, and counting before the refresh
        // keeps the earlier loads out of the sum.
        waitUntil(message = "the refresh") { server.state.calls.count { it == "app/video/search-by-tag" } == asked + 2 && grid.adapter?.itemCount == 25 }
        scenario.saveScreen("hashtag-refreshed")
        // Tile 21 sits on the second page, so the tap must map a later page's position to
        // fileNames[21].
        scenario.onActivity { grid.clickTile(21) }
        scenario.waitForFeedOn(fileNames[21])

        // Two backs: one for the feed, one for the dogs hashtag page.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        scenario.onActivity { CollectionNavigatorImpl().toHashTagPageFragment(home, CollectionPageScreenData(server.addHashTag(emptyList()), "none", "")) }
        // Matching the title "none" tells the new page from the dogs page, which is also a
        // HashTagPageFragment and could still be current.
        waitUntil(message = "the empty hashtag page") { (scenario.currentScreen() as? HashTagPageFragment)?.screenData?.title == "none" }
        val empty = scenario.currentScreen()!!.requireView()
        // An item count of 0 also holds before the first load ends, so the assertion waits until
        // the progress bar is GONE.
        waitUntil(message = "loading ended") { empty.findViewById<View>(R.id.progressBar).visibility == View.GONE }
        assertEquals(0, empty.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount)
    }

    @Test
    fun searchByDescriptionFindsTheMatchingVideosOrSaysNothingFound() {
        // nextId makes the word unique, so only the two matching videos contain it; the three "a
        // sunrise" videos must not be found.
        val word = "sunset" + server.state.nextId()
        val matching = videos(2, "a $word at sea")
        videos(3, "a sunrise")
        val scenario = startToMainScreen()
        // "no such words" matches none of the descriptions, so the search error include must
        // become shown.
        search(scenario, "no such words")
        waitUntil(message = "nothing found") {
            (scenario.currentScreen() as? SearchDescFragment)?.view?.findViewById<View>(R.id.includeSearchError)?.isShown == true
        }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // Searching the word in upper case must still find both matches, so the search must not
        // depend on letter case.
        search(scenario, word.uppercase())
        waitUntil(message = "the two matches") {
            (scenario.currentScreen() as? SearchDescFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 2
        }
        val grid = scenario.currentScreen()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The test expects tile 1 to open matching[0], the first of the two added, so the results
        // come in the reverse of the order added.
        scenario.onActivity { grid.clickTile(1) }
        scenario.waitForFeedOn(matching[0])
    }

    /**
     * Opens the discover tab, puts query into its search field and calls onEditorAction with
     * IME_ACTION_SEARCH, as the keyboard's search key would; both steps run on the main thread.
     */
    private fun search(scenario: ActivityScenario<MainActivity>, query: String) {
        val field = scenario.openDiscoverTab().requireView().findViewById<EditText>(R.id.editTextSearch)
        scenario.onActivity { field.setText(query); field.onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
    }

    @Test
    fun liveCollectionAndLiveTabShowTheActiveStreams() {
        val streamer = server.createAccount("streamer" + server.state.nextId())
        val title = "Live " + server.state.nextId()
        val collection = server.addCollection(title, emptyList())
        val stream = server.addStream(streamer, listOf(collection))
        // By its arguments, ended started 120 000 ms ago and ran 60 000 ms, so it stopped a minute
        // ago. scheduled has startedAgoMs of -600 000, ten minutes ahead. Only stream counts as
        // active.
        val ended = server.addStream(streamer, listOf(collection), startedAgoMs = 120_000, durationMs = 60_000)
        val scheduled = server.addStream(streamer, listOf(collection), startedAgoMs = -600_000)
        val scenario = startToMainScreen()
        val discover = scenario.openDiscoverTab()
        val list = discover.requireView().findViewById<RecyclerView>(R.id.recyclerViewCollections)
        // The live row's text is the discover_live_collection string formatted with the collection
        // title, so it is built the same way to find the row.
        val liveTitle = discover.getString(R.string.discover_live_collection, title)
        waitUntil(message = "the live collection") { (0 until list.childCount).any { (list.getChildAt(it) as TextView).text == liveTitle } }
        scenario.onActivity { list.clickRow(liveTitle) }
        val page = scenario.screen<CollectionPageFragment>()
        val grid = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Three streams share the collection, yet the grid must hold exactly one tile, the active
        // stream.
        waitUntil(message = "the live stream tile") { grid.adapter?.itemCount == 1 }
        scenario.onActivity { grid.clickTile(0) }
        val live = scenario.screen<LiveFeedFragment>()
        val text = live.requireView().findViewById<TextView>(R.id.textViewStreams)
        // Streams are matched by what addStream returned appearing in the screen's text.
        waitUntil(message = "the stream listed") { text.text.contains(stream) }
        assertTrue(!text.text.contains(ended))
        // The app must also report the stream as shown, which the server records in
        // discover.shownStreams.
        waitUntil(message = "the stream reported shown") { stream in server.state.discover.shownStreams }

        // Two backs close the live feed and the collection page before the live tab is tapped.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        scenario.click(R.id.containerLive)
        val tab = scenario.inTab<LiveFeedFragment>().requireView().findViewById<TextView>(R.id.textViewStreams)
        waitUntil(message = "the live tab's stream") { tab.text.contains(stream) }
        // The live tab must list the active stream and neither the ended nor the scheduled one.
        assertTrue(!tab.text.contains(ended) && !tab.text.contains(scheduled))
        scenario.saveScreen("live-tab")
    }
}
