/*
 * Runs the video recording screen: it checks camera and audio permission, starts the camera view,
 * and sends recorded or gallery-picked videos to the edit screen as an EditVideoFragmentArg. The
 * permission request runs on each view-state restore. It runs once more on resume after a settings
 * trip, which isSettingsRequested controls. Denial and rationale both show an alert that can't be
 * dismissed by tapping outside it, and its cancel button leaves the screen. Gallery picks are
 * copied to a local file before a MediaItem is built, so the edit screen gets a file Uri.
 */
package com.elriro.camera.record

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.elriro.camera.outputfile.ui.args.EditVideoFragmentArg
import com.elriro.camera.outputfile.ui.args.EditVideoFragmentArg.Companion.EDIT_VIDEO_FRAGMENT_ARGS_KEY
import com.elriro.camera.outputfile.ui.mediaItem.MediaItem
import com.elriro.camera.outputfile.ui.mediaItem.MediaSource
import com.elriro.camera.outputfile.ui.mediaItem.getMediaItem
import com.elriro.camera.record.databinding.FragmentRecordVideoBinding
import com.elriro.camera.record.view.data.CameraViewEvent
import com.elriro.core.files.copyToFile
import com.elriro.core.permission.manager.PermissionManager
import com.elriro.navigator.camera.CameraNavigation
import com.elriro.navigator.paywall.PaywallNavigator
import com.elriro.uiKit.common.navigateBack
import com.prinotra.vottak.ui.kit.fragment.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class RecordVideoFragment : Hilt_RecordVideoFragment<FragmentRecordVideoBinding>() {

    /**
     * Assigned in onCreate. Until then it is null and openVideoPicker does nothing.
     */
    private var mediaPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null
    private val permissionManagerHolder = PermissionManager()
    /**
     * The fragment also holds the manager strongly, so get() stays non-null while the fragment
     * exists.
     */
    private val permissionManager = WeakReference(permissionManagerHolder)

    /**
     * Set when app settings are opened. onResume uses it once to request permission again.
     */
    private var isSettingsRequested = false

    @Inject
    lateinit var paywallNavigator: PaywallNavigator

    @Inject
    lateinit var cameraNavigation: CameraNavigation

    override fun onAttach(context: Context) {
        // Binds the manager to this fragment before onViewStateRestored first asks for permission.
        permissionManager.get()?.attachToFragment(fragment = this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registration happens in onCreate, before the fragment is started, which the Activity
        // Result API requires.
        mediaPickerLauncher =
            registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                uri?.let {
                    // A null uri, as when the picker is dismissed, skips everything. Both failure
                    // callbacks show the error dialog, and navigation happens only when a file is
                    // returned.
                    copyToFile(
                        uri = it,
                        context = requireContext(),
                        onCopyFailed = { openErrorDialog() },
                        onFailed = { openErrorDialog() }
                    )?.also { file ->
                        val item = getMediaItem(Uri.fromFile(file))
                        // A gallery pick always gives a one-item list tagged GALLERY.
                        navigateToEditFragment(
                            mediaItems = listOf(item),
                            mediaSource = MediaSource.GALLERY
                        )
                    }
                }
            }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.cameraView.setCameraEvent { event ->
            when (event) {
                is CameraViewEvent.Done -> {
                    // Recorded items are passed on as given and tagged CAMERA.
                    navigateToEditFragment(
                        mediaItems = event.mediaItem,
                        mediaSource = MediaSource.CAMERA
                    )
                }
                CameraViewEvent.Close -> {
                    navigateBack()
                }
                CameraViewEvent.GalleryClicked -> {
                    openVideoPicker()
                }
                is CameraViewEvent.Error -> {
                    openErrorDialog()
                }
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-check permissions after returning from the app settings screen
        if (context != null && isSettingsRequested) {
            // Cleared before the request so that a later resume without a new settings trip does
            // not ask again.
            isSettingsRequested = false
            openCameraWithPermissionCheck(permissionManager = permissionManager.get())
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs on every view creation, which covers both the first display and recreation.
        openCameraWithPermissionCheck(permissionManager = permissionManager.get())
    }

    fun openCamera() {
        // initCamera runs in a coroutine on the fragment's lifecycleScope and is tied to the
        // view's lifecycle owner.
        lifecycleScope.launch {
            binding.cameraView.initCamera(viewLifecycleOwner)
        }
    }

    fun onRationaleCamera() {
        // Accepting the rationale runs the whole permission request again.
        openAlert {
            openCameraWithPermissionCheck(permissionManager = permissionManager.get())
        }
    }

    fun onCameraDenied() {
        // After a denial, accepting opens the app settings instead of asking again.
        openAlert(::openSettings)
    }

    private fun openAlert(onPositive: () -> Unit) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(resources.getString(R.string.camera_permission_request_message))
            .setPositiveButton(resources.getString(R.string.camera_permission_request_allow)) { _, _ ->
                onPositive()
            }
            .setNegativeButton(resources.getString(R.string.button_cancel)) { dialog, _ ->
                dialog.dismiss()
                // Cancel closes the dialog and leaves the screen. Because of setCancelable(false),
                // only the two buttons can close it.
                this.navigateBack()
            }
            .setCancelable(false)
            .show()
    }

    fun openErrorDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(resources.getString(R.string.error))
            .setPositiveButton(resources.getString(R.string.button_ok)) { dialog, _ ->
                dialog.dismiss()
            }
            .setCancelable(false)
            .show()
    }

    fun openVideoPicker() {
        mediaPickerLauncher
            ?.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
    }

    private fun openSettings() {
        Intent().also { intent ->
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package: Uri points the details screen at this app, for example "package:" plus
            // the app's package name.
            val uri = Uri.parse("package:" + requireActivity().packageName)
            intent.data = uri
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            // Set after startActivity so that onResume asks for permission again when the user
            // returns.
            isSettingsRequested = true
        }
    }

    private fun navigateToEditFragment(
        mediaItems: List<MediaItem>,
        mediaSource: MediaSource
    ) {
        // The bundle holds one EditVideoFragmentArg under EDIT_VIDEO_FRAGMENT_ARGS_KEY. The source
        // is sent as the enum name, so MediaSource.CAMERA becomes "CAMERA".
        cameraNavigation.toEditFragment(
            target = this,
            args = bundleOf(
                EDIT_VIDEO_FRAGMENT_ARGS_KEY to EditVideoFragmentArg(
                    list = mediaItems,
                    mediaSource = mediaSource.name
                )
            )
        )
    }
}
