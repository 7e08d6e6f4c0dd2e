/*
 * Lets the user add a description to a recorded video, preview its first frame and publish it,
 * with each publish gated by an upload restriction check. The arguments are read in onCreate and
 * the views are wired in onViewCreated. The publish button goes through withRestrictionDialog,
 * which runs the publish action either right away or after a reward from the restriction dialog.
 * The upload itself is handed to an activity-scoped view model before the fragment moves to the
 * main screen.
 */
package com.elriro.camera.publish

import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.prinotra.vottak.ui.kit.extentions.OnConflictStrategy
import com.prinotra.vottak.ui.kit.extentions.loadFirstFrameOfVideo
import com.prinotra.vottak.ui.kit.extentions.showDialogFragment
import com.prinotra.vottak.ui.kit.fragment.base.BaseFragment
import com.elriro.camera.outputfile.ui.args.PublishVideoArguments
import com.elriro.camera.outputfile.ui.mediaItem.MediaSource
import com.elriro.camera.publish.databinding.FragmentPublishVideoBinding
import com.elriro.component.restriction.ui.models.RestrictionType
import com.elriro.component.restriction.ui.view.RestrictionDialogFragment
import com.elriro.component.restriction.ui.viewmodel.RestrictionViewModel
import com.elriro.navigator.main.MainScreenNavigation
import com.elriro.navigator.paywall.PaywallNavigator
import com.elriro.uiKit.common.navigateBack
import com.elriro.uiKit.common.showMessage
import com.elriro.video.upload.ui.UploadVideoViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class PublishVideoFragment : Hilt_PublishVideoFragment<FragmentPublishVideoBinding>() {

    @Inject
    lateinit var mainScreenNavigation: MainScreenNavigation

    @Inject
    lateinit var paywallNavigator: PaywallNavigator

    /**
     * Scoped to the host activity, so this instance is shared with other fragments of that
     * activity and outlives this fragment.
     */
    private val uploadVideoViewModel: UploadVideoViewModel by activityViewModels()
    private val restrictionViewModel: RestrictionViewModel by viewModels()

    private lateinit var publishVideoArguments: PublishVideoArguments

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bundle must carry the parcelable under this exact key; if it is missing, the !!
        // throws a NullPointerException while the fragment is being created.
        publishVideoArguments =
            requireArguments().getParcelable<PublishVideoArguments>("PublishVideoFragment_publish_bundle")!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initTextChange()
        initPreview()

        binding.toolbarPublish.setNavigationOnClickListener {
            navigateBack()
        }

        binding.buttonPublish.setOnClickListener {
            withRestrictionDialog {
                // Disabled before the coroutine starts so a second tap cannot queue another
                // publish while the first is running.
                binding.buttonPublish.isEnabled = false
                lifecycleScope.launch {
                    // Waits until the view is resumed before publishing; repeatOnLifecycle would
                    // rerun this block on every later resume, which the cancel below stops.
                    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        uploadVideoViewModel.publishVideo(
                            filePath = publishVideoArguments.filePathName,
                            mediaSource = MediaSource.fromString(publishVideoArguments.mediaSource),
                            description = binding.editTextDescribe.text.toString()
                        )

                        // Navigation and the message only happen after publishVideo returns.
                        mainScreenNavigation.toMainScreen(this@PublishVideoFragment, null)
                        showMessage(requireContext().getString(R.string.video_will_be_uploaded_within_few_minutes))
                        // Cancels the outer launch, ending repeatOnLifecycle so the publish is not
                        // repeated when the view resumes again.
                        this@launch.cancel()
                    }
                }
            }
        }
    }

    private fun initPreview() {
        binding.imageViewFrame.loadFirstFrameOfVideo(publishVideoArguments.filePathName)
    }

    private fun initTextChange(): TextWatcher = with(binding) {
        // The counter starts at zero before any text change is seen.
        textViewLimit.text = "0/150"

        // Shows how many characters of the description are used
        val textWatcher = editTextDescribe
            .addTextChangedListener(afterTextChanged = { text ->
                textViewLimit.text = "${text?.length ?: 0}/150"
            })

        textWatcher
    }

    private fun withRestrictionDialog(onAllowed: () -> Unit) {
        // The view model reports through the callback whether an upload is allowed right now.
        restrictionViewModel.requestVideoUpload { isAllowed ->
            if (isAllowed) {
                onAllowed()
            } else {
                // An already shown restriction dialog is kept instead of opening another one
                showDialogFragment<RestrictionDialogFragment>(
                    onConflictStrategy = OnConflictStrategy.IGNORE
                ) {
                    arguments = bundleOf("fragmentRestrictionDialogType" to RestrictionType.Upload().name)
                    // After the user earns the reward, the same publish action runs as if the
                    // upload had been allowed.
                    setOnRewarded(onAllowed)
                    setOnNavigateToPaywall { paywallNavigator.toPaywallFragment(this@PublishVideoFragment) }
                }
            }
        }
    }
}
