/*
 * Shows the home screen's upload-progress panel and keeps it in step with the background video
 * upload. It takes the shared upload state from an activity-scoped view model and collects its
 * flow for as long as this fragment's view exists. Each status sets the panel's visibility,
 * progress bar, status icon and preview frame. On success it also tells the profile and
 * restriction view models. On failure it opens an error dialog.
 */
package com.elriro.component.feature.scroll.main.swipe.ui

import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.prinotra.vottak.ui.kit.extentions.OnConflictStrategy
import com.prinotra.vottak.ui.kit.extentions.animateHideVisibility
import com.prinotra.vottak.ui.kit.extentions.loadFirstFrameOfVideo
import com.prinotra.vottak.ui.kit.extentions.showDialogFragment
import com.elriro.R
import com.elriro.component.restriction.ui.viewmodel.RestrictionViewModel
import com.elriro.databinding.FragmentMainScrollContainerBinding
import com.elriro.profile.ui.user.UserProfileViewModel
import com.elriro.video.upload.ui.UploadErrorDialog
import com.elriro.video.upload.ui.UploadVideoArguments
import com.elriro.video.upload.ui.UploadVideoViewModel
import com.elriro.video.upload.worker.domain.WorkerUploadStatus
import kotlinx.coroutines.launch

internal fun HomeFragment.listenVideoUpload(binding: FragmentMainScrollContainerBinding) {
    val uploadController = binding.includeUploadingProgress
    // Activity-scoped view models share their instance with the activity and its other fragments,
    // so upload and profile state outlive this fragment; the restriction view model is scoped to
    // this fragment only.
    val videoUploadVM: UploadVideoViewModel by activityViewModels()
    val userProfileVM: UserProfileViewModel by activityViewModels()
    val uploadRestrictionVM: RestrictionViewModel by viewModels()
    // Loads the preview before the flow emits anything, so a panel that is already showing has the
    // last file's frame.
    uploadController.imageViewFrame.loadFirstFrameOfVideo(videoUploadVM.lastUploadFilePath)
    // The coroutine is bound to the view lifecycle, so collection is cancelled when the view is
    // destroyed and the binding is not touched afterwards.
    viewLifecycleOwner.lifecycleScope.launch {
        videoUploadVM.publishVideoFlow.collect { state ->
            when (state) {
                // The None, Error and Cancel states only hide the panel; unlike Fail, Error opens
                // no dialog.
                WorkerUploadStatus.None -> uploadController.root.isGone = true
                is WorkerUploadStatus.Start -> {
                    uploadController.root.isVisible = true
                    uploadController.progressIndicator.isVisible = true
                    uploadController.imageViewStatus.isGone = true
                    // The frame is reloaded from this upload's own path, which may differ from
                    // lastUploadFilePath.
                    uploadController.imageViewFrame.loadFirstFrameOfVideo(state.workerVideoData.filePath)
                }

                is WorkerUploadStatus.Error -> uploadController.root.isGone = true
                WorkerUploadStatus.Cancel -> uploadController.root.isGone = true
                is WorkerUploadStatus.Progress -> uploadController.progressIndicator.progress = state.progress
                is WorkerUploadStatus.Success -> {
                    uploadController.imageViewStatus.setImageResource(R.drawable.ic_upload_sucess)
                    uploadController.imageViewStatus.isVisible = true
                    uploadController.progressIndicator.isGone = true
                    // revokeStatus is passed as the callback of the hide animation instead of
                    // being called directly, so the success icon shows before the status is reset.
                    uploadController.root.animateHideVisibility {
                        videoUploadVM.revokeStatus()
                    }
                    // These two calls run right away and do not wait for the animation.
                    userProfileVM.onUserUpload(state.fileName)
                    uploadRestrictionVM.onVideoUploaded()
                }

                is WorkerUploadStatus.Fail -> {
                    // Unlike Error, Fail keeps the panel on screen and swaps the spinner for the
                    // alert icon.
                    uploadController.progressIndicator.isGone = true
                    uploadController.imageViewStatus.isVisible = true
                    uploadController.imageViewStatus.setImageResource(R.drawable.ic_upload_alert)
                    // An already shown error dialog is left as it is
                    requireActivity().supportFragmentManager.showDialogFragment<UploadErrorDialog>(
                        onConflictStrategy = OnConflictStrategy.IGNORE,
                    ) {
                        // The arguments come from the failed upload's worker data, not from
                        // lastUploadFilePath.
                        arguments = bundleOf(
                            "UploadVideoFragment_publish_bundle" to UploadVideoArguments(
                                filePathName = state.workerVideoData.filePath,
                                mediaSource = state.workerVideoData.mediaSource.name,
                                description = state.workerVideoData.description,
                            )
                        )
                    }
                }
            }
        }
    }
}
