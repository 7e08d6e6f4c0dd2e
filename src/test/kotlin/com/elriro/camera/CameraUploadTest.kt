package com.elriro.camera

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.content.DialogInterface
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.provider.Settings
import android.view.View
import android.widget.EditText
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
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity.PermissionsRequest
import stub.server.createAccount

/** The upload tab: record (or pick) a video, edit and publish it; the worker uploads it. */
class CameraUploadTest : ProfileAppTest() {

    private fun grantCamera() = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        .grantPermissions(CAMERA, RECORD_AUDIO)

    private fun ActivityScenario<MainActivity>.waitForTab(type: Class<out Fragment>) =
        waitUntil(message = type.simpleName) { currentTab().let { type.isInstance(it) && it?.view != null } }

    private fun ActivityScenario<MainActivity>.tabView(id: Int): View = currentTab()!!.requireView().findViewById<View>(id)

    /** Records a clip with the camera view and waits for the edit screen. */
    private fun ActivityScenario<MainActivity>.recordAClip() {
        waitForTab(RecordVideoFragment::class.java)
        tabView(R.id.buttonRecord).performClick()
        tabView(R.id.buttonRecord).performClick()
        waitForTab(EditVideoFragment::class.java)
    }

    private fun ActivityScenario<MainActivity>.publish(description: String) {
        tabView(R.id.buttonNext).performClick()
        waitForTab(PublishVideoFragment::class.java)
        tabView(R.id.editTextDescribe).let { it as EditText }.setText(description)
        assertEquals("${description.length}/150", (tabView(R.id.textViewLimit) as TextView).text.toString())
        tabView(R.id.buttonPublish).performClick()
        waitUntil(message = "back on the home tab") { currentTab()?.let { it !is PublishVideoFragment } == true }
    }

    @Test
    fun theCameraAsksForPermissionsAndADenialLeadsToTheSettings() {
        val scenario = startToMainScreen()
        scenario.click(R.id.containerUpload)
        scenario.waitForTab(RecordVideoFragment::class.java)
        var request: PermissionsRequest? = null
        waitUntil(message = "the permission request") {
            scenario.onActivity { request = shadowOf(it).lastRequestedPermission }
            request != null
        }
        assertArrayEquals(arrayOf(CAMERA, RECORD_AUDIO), request!!.requestedPermissions)
        scenario.onActivity {
            it.onRequestPermissionsResult(request!!.requestCode, request!!.requestedPermissions, intArrayOf(PERMISSION_DENIED, PERMISSION_DENIED))
        }
        waitUntil(message = "the denied dialog") { latestAlert() != null }
        latestAlert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        scenario.onActivity { assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(it).nextStartedActivity.action) }

        grantCamera()
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.moveToState(Lifecycle.State.RESUMED)
        scenario.recordAClip()
    }

    @Test
    fun aRecordedClipIsPublishedAndShowsOnTheOwnProfile() {
        val me = server.createAccount("recorder")
        signIn(me)
        grantCamera()
        val scenario = startToMainScreen()
        scenario.click(R.id.containerUpload)
        scenario.recordAClip()
        scenario.publish("my first clip")
        waitUntil(message = "the upload on the server") { server.state.videos.values.any { it.get("description").asString == "my first clip" } }
        val video = server.state.videos.values.first { it.get("description").asString == "my first clip" }
        assertEquals(me, video.get("authorId").asLong)
        assertEquals("camera", video.get("source").asString)

        scenario.openProfileTab()
        scenario.waitForTab(UserProfileFragment::class.java)
        waitUntil(message = "the upload on the profile") {
            compose.onAllNodesWithTag("profileVideo", useUnmergedTree = true).fetchSemanticsNodes().size == 1
        }
    }
}
