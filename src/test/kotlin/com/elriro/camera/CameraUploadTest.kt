/*
 * Runs the upload tab of the main screen under Robolectric against the stub server. The tests
 * cover the camera permission flow, recording and publishing a clip, and picking a file whose
 * upload fails and is retried from the error dialog. Private extensions on the activity scenario
 * find the current tab's fragment and its views, and each step waits for the next screen's
 * fragment to have a view before touching it. Uploads are checked in the server's video table and
 * by the status icon of the home tab's banner.
 */
package com.elriro.camera

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.core.view.isVisible
import android.widget.TextView
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.elriro.MainActivity
import com.elriro.R
import com.elriro.camera.edit.ui.EditVideoFragment
import com.elriro.camera.publish.PublishVideoFragment
import com.elriro.camera.record.RecordVideoFragment
import com.elriro.profile.ProfileAppTest
import com.elriro.profile.ui.user.fragment.profile.UserProfileFragment
import com.elriro.video.upload.ui.UploadErrorDialog
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity.PermissionsRequest
import stub.server.createAccount

/** The upload tab: record (or pick) a video, edit and publish it; the worker uploads it. */
class CameraUploadTest : ProfileAppTest() {

    /**
     * Granted on the application's shadow, so the record screen can record in the tests that don't
     * go through the permission flow.
     */
    private fun grantCamera() = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        .grantPermissions(CAMERA, RECORD_AUDIO)

    /**
     * Ready only when the current tab is of this type and has a view, since tabView looks up views
     * in it.
     */
    private fun ActivityScenario<MainActivity>.waitForTab(type: Class<out Fragment>) =
        waitUntil(message = type.simpleName) { currentTab().let { type.isInstance(it) && it?.view != null } }

    /**
     * Throws if no tab is shown, so callers wait for the right tab first.
     */
    private fun ActivityScenario<MainActivity>.tabView(id: Int): View = currentTab()!!.requireView().findViewById<View>(id)

    /** Records a clip with the camera view and waits for the edit screen. */
    private fun ActivityScenario<MainActivity>.recordAClip() {
        waitForTab(RecordVideoFragment::class.java)
        // Two taps on the same button, and the edit screen is awaited only after the second.
        tabView(R.id.buttonRecord).performClick()
        tabView(R.id.buttonRecord).performClick()
        waitForTab(EditVideoFragment::class.java)
    }

    private fun ActivityScenario<MainActivity>.publish(description: String) {
        tabView(R.id.buttonNext).performClick()
        waitForTab(PublishVideoFragment::class.java)
        // The counter below the field must read the text's length out of 150, e.g. 13/150 for "my
        // first clip".
        tabView(R.id.editTextDescribe).let { it as EditText }.setText(description)
        assertEquals("${description.length}/150", (tabView(R.id.textViewLimit) as TextView).text.toString())
        tabView(R.id.buttonPublish).performClick()
        // Any tab other than the publish screen counts as done.
        waitUntil(message = "back on the home tab") { currentTab()?.let { it !is PublishVideoFragment } == true }
    }

    /** The status icon that the home tab's upload banner was given last (the banner hides after a success). */
    private fun ActivityScenario<MainActivity>.bannerStatus(): Int? =
        currentTab()?.view?.findViewById<ImageView>(R.id.imageViewStatus)?.takeIf { it.isVisible }
            ?.drawable?.let { shadowOf(it).createdFromResId }

    @Test
    fun theCameraAsksForPermissionsAndADenialLeadsToTheSettings() {
        val scenario = startToMainScreen()
        scenario.click(R.id.containerUpload)
        scenario.waitForTab(RecordVideoFragment::class.java)
        var request: PermissionsRequest? = null
        // The first request is made by the record screen itself and is read from the activity's
        // shadow.
        waitUntil(message = "the permission request") {
            scenario.onActivity { request = shadowOf(it).lastRequestedPermission }
            request != null
        }
        // Camera and microphone come in one request, in that order, and the answers below follow
        // the same order.
        assertArrayEquals(arrayOf(CAMERA, RECORD_AUDIO), request!!.requestedPermissions)
        // The camera granted and the microphone denied for the first time: the dialog explains and asks again.
        val packageManager = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>().packageManager)
        packageManager.setShouldShowRequestPermissionRationale(RECORD_AUDIO, true)
        val first = request!!
        scenario.onActivity {
            // Answered through the permission screen's result, so the activity takes a second request.
            shadowOf(it).receiveResult(shadowOf(it).nextStartedActivity, Activity.RESULT_OK, Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", first.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(PERMISSION_GRANTED, PERMISSION_DENIED)))
        }
        waitUntil(message = "the rationale dialog") { latestAlert() != null }
        scenario.saveScreen("camera-rationale") { latestAlert()!!.window!! }
        latestAlert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil(message = "the second permission request") {
            scenario.onActivity { request = shadowOf(it).lastRequestedPermission }
            // Compared by identity, because the second request lists the same permissions as the
            // first.
            request !== first
        }
        // With the rationale off and both permissions denied, the next dialog is the one that
        // leads to the settings.
        packageManager.setShouldShowRequestPermissionRationale(RECORD_AUDIO, false)
        scenario.onActivity {
            it.onRequestPermissionsResult(request!!.requestCode, request!!.requestedPermissions, intArrayOf(PERMISSION_DENIED, PERMISSION_DENIED))
        }
        waitUntil(message = "the denied dialog") { latestAlert() != null }
        latestAlert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The dialog's positive button must start the application details settings screen.
        scenario.onActivity { assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(it).nextStartedActivity.action) }

        grantCamera()
        // The activity steps through STARTED back to RESUMED, standing for the return from the
        // settings. After that, recording must work with the permissions now granted.
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.moveToState(Lifecycle.State.RESUMED)
        scenario.recordAClip()
    }

    @Test
    fun aRecordedClipIsPublishedAndShowsOnTheOwnProfile() {
        // createAccount gives the account's id, which is compared below with the video's authorId.
        val me = server.createAccount("recorder")
        signIn(me)
        grantCamera()
        val scenario = startToMainScreen()
        scenario.click(R.id.containerUpload)
        scenario.recordAClip()
        scenario.publish("my first clip")
        // Polled on the server, because the upload runs apart from the screen.
        waitUntil(message = "the upload on the server") { server.state.videos.values.any { it.get("description").asString == "my first clip" } }
        val video = server.state.videos.values.first { it.get("description").asString == "my first clip" }
        assertEquals(me, video.get("authorId").asLong)
        assertEquals("camera", video.get("source").asString)
        // The success icon must be seen while the banner is still visible, since bannerStatus
        // gives null once it hides.
        waitUntil(message = "the banner's success") { scenario.bannerStatus() == R.drawable.ic_upload_sucess }

        scenario.openProfileTab()
        scenario.waitForTab(UserProfileFragment::class.java)
        waitUntil(message = "the upload on the profile") {
            // Exactly one video tile must show on the new account's profile: the clip just
            // published.
            compose.onAllNodesWithTag("profileVideo", useUnmergedTree = true).fetchSemanticsNodes().size == 1
        }
    }

    @Test
    fun aPickedVideoThatFailsToUploadIsRetriedFromTheErrorDialog() {
        signIn(server.createAccount("picker"))
        grantCamera()
        val picked = File(ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir, "picked.mp4")
        // The content is not checked. The file only has to exist under the Uri handed back as the
        // pick.
        picked.writeBytes(ByteArray(2048) { it.toByte() })
        val scenario = startToMainScreen()
        scenario.click(R.id.containerUpload)
        scenario.waitForTab(RecordVideoFragment::class.java)
        scenario.tabView(R.id.buttonGallery).performClick()
        scenario.onActivity {
            val pick = shadowOf(it).nextStartedActivityForResult
            // Answers the gallery's request with the file's Uri, as a picker would.
            shadowOf(it).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        }
        scenario.waitForTab(EditVideoFragment::class.java)
        // The down flag is set before publishing, and the test then expects the upload error
        // dialog.
        server.state.flags["down"] = true
        scenario.publish("from the gallery")
        var dialog: UploadErrorDialog? = null
        waitUntil(message = "the upload error dialog") {
            scenario.onActivity { dialog = it.dialogs().filterIsInstance<UploadErrorDialog>().firstOrNull() }
            dialog?.view != null
        }
        // While the error dialog is up, the banner shows the alert icon.
        assertEquals(R.drawable.ic_upload_alert, scenario.bannerStatus())
        // The flag is cleared before the retry, so the second attempt can reach the server.
        server.state.flags.remove("down")
        dialog!!.requireView().findViewById<View>(R.id.buttonPositive).performClick()
        waitUntil(message = "the retried upload on the server") {
            // The retried upload must keep its description and its gallery source.
            server.state.videos.values.any { it.get("description").asString == "from the gallery" && it.get("source").asString == "gallery" }
        }
        waitUntil(message = "the banner's success") { scenario.bannerStatus() == R.drawable.ic_upload_sucess }
    }
}
