/*
 * Error dialog that lets the user retry or abandon a failed upload. It reads the upload's file
 * path, media source name and description from its fragment arguments. Retry passes them to the
 * shared view model, and cancel resets its status. Both buttons close the dialog.
 */
package com.elriro.video.upload.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.prinotra.vottak.ui.kit.fragment.base.BaseDialogFragment
import com.elriro.camera.outputfile.ui.mediaItem.MediaSource
import com.elriro.video.upload.R
import com.elriro.video.upload.databinding.DialogUploadErrorBinding

class UploadErrorDialog : BaseDialogFragment<DialogUploadErrorBinding>() {

    /**
     * Scoped to the host activity, so calls reach the same instance the activity's other screens
     * observe.
     */
    private val uploadVideoViewModel: UploadVideoViewModel by activityViewModels()

    private var uploadVideoArguments: UploadVideoArguments? = null

    override fun getTheme(): Int = R.style.VotTakDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Stays null when no arguments or no entry under the key were supplied; then the positive
        // button only dismisses.
        uploadVideoArguments = arguments?.getParcelable(UploadVideoArguments.BUNDLE_UPLOAD_VIDEO)

        binding.buttonNegative.setOnClickListener {
            // Stops the running job and resets the published status to None before the dialog
            // closes.
            uploadVideoViewModel.cancelUpload()
            dismiss()
        }
        binding.buttonPositive.setOnClickListener {
            uploadVideoArguments?.let {
                uploadVideoViewModel.retryUpload(
                    it.filePathName,
                    MediaSource.fromString(it.mediaSource),
                    it.description
                )
            }
            dismiss()
        }
    }

}
