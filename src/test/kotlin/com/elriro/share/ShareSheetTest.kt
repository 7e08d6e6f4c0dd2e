/*
 * Tests of the share sheet opened from the first video in the home feed. openShareSheet seeds a
 * video, signs in, taps the share button of feed item 0 and stores the scenario and the sheet in
 * fields that the other helpers read, so it has to run first in each test. The sheet holds two
 * lists: rvShareApplications for target apps, and rvVideoActions for report and download, whose
 * order depends on whether the viewer is the author. Results are read from the server state, from
 * intents captured by the activity's shadow and from the shadow DownloadManager.
 */
package com.elriro.share

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.elriro.MainActivity
import com.elriro.R
import com.elriro.component.feature.report.ReportBottomSheetDialog
import com.elriro.component.feature.video.content.ui.fragment.main.VideosFragment
import com.elriro.component.feature.video.share.ui.ShareBottomSheetDialog
import com.elriro.component.restriction.ui.view.RestrictionDialogFragment
import com.elriro.profile.ProfileAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stub.server.addVideo
import stub.server.createAccount
import stub.server.holdSubscription

/** The share sheet of a video in the home feed: share, report, and download behind the restriction. */
class ShareSheetTest : ProfileAppTest() {

    /**
     * Evaluated on each access and used to reach the DownloadManager service.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * Set by openShareSheet. Reading this or sheet before that call throws.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var sheet: ShareBottomSheetDialog

    /** Starts the app as [viewer] with a video of [author] in the feed, opens its share sheet; returns the file name. */
    private fun openShareSheet(viewer: Long, author: Long): String {
        val fileName = server.addVideo(author, "shared")
        signIn(viewer)
        scenario = startToMainScreen()
        var list: RecyclerView? = null
        waitUntil(message = "the video's share button") {
            // The first VideosFragment with a view holds the feed. The check passes once item 0 is
            // laid out with its share button.
            list = scenario.allFragments().filterIsInstance<VideosFragment>().firstOrNull { it.view != null }?.list(R.id.recyclerViewVideos)
            list?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.buttonShare) != null
        }
        // The fragment that owns the list is the feed, and the sheet is added to its child
        // manager.
        val feed = FragmentManager.findFragment<Fragment>(list!!)
        scenario.onActivity { list!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.buttonShare).performClick() }
        waitUntil(message = "the share sheet") {
            // return@waitUntil false keeps polling while no sheet has been added, and sheet is
            // reassigned on every pass.
            sheet = feed.childFragmentManager.fragments.filterIsInstance<ShareBottomSheetDialog>().firstOrNull() ?: return@waitUntil false
            sheet.view?.findViewById<View>(R.id.rvShareApplications)?.isShown == true
        }
        return fileName
    }

    private fun Fragment.list(id: Int): RecyclerView = requireView().findViewById(id)

    /**
     * Returns null until the item at that position is bound and laid out.
     */
    private fun Fragment.item(id: Int, position: Int): View? = list(id).findViewHolderForAdapterPosition(position)?.itemView

    /** Taps the [position]th item of the sheet's list [id] once it is laid out. */
    private fun tapSheetItem(id: Int, position: Int) {
        waitUntil(message = "item $position of the sheet") { sheet.item(id, position) != null }
        scenario.onActivity { sheet.item(id, position)!!.performClick() }
    }

    @Test
    fun sharingSendsTheVideosLinkThroughTheChooser() {
        val fileName = openShareSheet(viewer = server.createAccount("viewer"), author = server.createAccount("author"))
        assertEquals(1, sheet.list(R.id.rvShareApplications).adapter?.itemCount) // no app installed: "other apps" alone
        tapSheetItem(R.id.rvShareApplications, 0)

        var chooser: Intent? = null
        scenario.onActivity { chooser = shadowOf(it).nextStartedActivity }
        // The share goes through a chooser, and the real share intent travels in its EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
        val sent = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The text must contain server.url + "v/" + the file name without .mp4. For a file a.mp4
        // that is the server URL followed by v/a.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains(server.url + "v/" + fileName.removeSuffix(".mp4")))
    }

    @Test
    fun aReportReachesTheServer() {
        val fileName = openShareSheet(viewer = server.createAccount("viewer"), author = server.createAccount("author"))
        tapSheetItem(R.id.rvVideoActions, 0) // Report (Download is second)
        var reasons: LinearLayout? = null
        waitUntil(message = "the report sheet") {
            reasons = scenario.allFragments().filterIsInstance<ReportBottomSheetDialog>().firstOrNull()?.view?.findViewById(R.id.llReports)
            (reasons?.childCount ?: 0) > 1
        }
        scenario.onActivity { reasons!!.getChildAt(1).performClick() } // the first reason, below the title
        // The last report must name the shared video's file.
        waitUntil(message = "the report on the server") { server.state.share.reports.isNotEmpty() }
        assertEquals(fileName, server.state.share.reports.last().get("fileName").asString)
    }

    @Test
    fun theAuthorsDownloadIsQueuedWithTheServersFile() {
        val author = server.createAccount("author")
        val fileName = openShareSheet(viewer = author, author = author)
        tapSheetItem(R.id.rvVideoActions, 0) // Download (no Report on one's own video)
        assertQueued(fileName)
    }

    @Test
    fun aPremiumViewersDownloadOfAnotherAuthorsVideoIsQueuedWithTheServersFile() {
        val viewer = server.createAccount("viewer")
        // The subscription runs until one day from now in seconds: the current time divided by
        // 1000, plus 86 400.
        server.holdSubscription(viewer, System.currentTimeMillis() / 1000 + 24 * 60 * 60)
        val fileName = openShareSheet(viewer = viewer, author = server.createAccount("author"))
        // Position 1 is the download when the video belongs to another author.
        tapSheetItem(R.id.rvVideoActions, 1)
        assertQueued(fileName)
        // A premium viewer gets no restriction dialog.
        assertTrue(sheet.childFragmentManager.fragments.none { it is RestrictionDialogFragment })
    }

    private fun assertQueued(fileName: String) {
        // The shadow records each enqueued request.
        val downloads = shadowOf(context.getSystemService(DownloadManager::class.java))
        waitUntil(message = "the download queued") { downloads.requestCount == 1 }
        // Exactly one request must be queued, for server.url + "files/" + the file name.
        assertEquals(server.url + "files/$fileName", shadowOf(downloads.getRequest(0)).uri.toString())
    }

    @Test
    fun anotherAuthorsDownloadMeetsTheRestriction() {
        openShareSheet(viewer = server.createAccount("viewer"), author = server.createAccount("author"))
        scenario.saveScreen("share-sheet") { sheet.requireDialog().window!! }
        tapSheetItem(R.id.rvVideoActions, 1)
        var dialog: RestrictionDialogFragment? = null
        waitUntil(message = "the restriction dialog") {
            dialog = sheet.childFragmentManager.fragments.filterIsInstance<RestrictionDialogFragment>().firstOrNull()
            dialog?.view?.isShown == true
        }
        // shadowIdle(1000) runs pending looper work, so the dialog finishes showing before the
        // screenshot.
        shadowIdle(1000)
        scenario.saveScreen("restriction-dialog") { dialog!!.requireDialog().window!! }
        // Meeting the restriction means no download was queued.
        assertEquals(0, shadowOf(context.getSystemService(DownloadManager::class.java)).requestCount)
    }

    @Test
    fun aSheetAndItsRestrictionOpenOverARecreationClose() {
        openShareSheet(viewer = server.createAccount("viewer"), author = server.createAccount("author"))
        tapSheetItem(R.id.rvVideoActions, 1)
        waitUntil(message = "the restriction dialog") {
            sheet.childFragmentManager.fragments.any { it is RestrictionDialogFragment && it.view?.isShown == true }
        }
        // Recreated (as by a rotation), the sheet's listeners and the dialog's actions are gone: neither stays.
        scenario.recreate()
        waitUntil(message = "the feed again") { scenario.allFragments().any { it is VideosFragment && it.view != null } }
        // Running pending work first gives a restored sheet or dialog time to appear before the
        // check.
        shadowIdle(500)
        assertTrue(scenario.allFragments().none { it is ShareBottomSheetDialog || it is RestrictionDialogFragment })
    }
}
