/*
 * Shows a bottom sheet of share targets and video actions. The logic lives in a Moxy presenter,
 * and this fragment only carries out the view commands that presenter sends back. The presenter is
 * built from the fragment's arguments, the injected services and the activity-scoped profile view
 * model. It pushes the two list adapters, the loading state, messages and dismissal back through
 * the view interface. Download and log-in requests go to callbacks the host sets with
 * setListeners. Downloads of videos not authored by the user first pass a restriction check that
 * may show a reward or paywall dialog.
 */
package com.elriro.component.feature.video.share.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prinotra.vottak.common.batch.domain.BatchEventRepository
import com.prinotra.vottak.ui.kit.extentions.showDialogFragment
import com.prinotra.vottak.ui.kit.fragment.base.BaseBottomSheetDialogFragment
import com.elriro.R
import com.elriro.common.legacy.share.ShareApplicationItem
import com.elriro.common.legacy.util.ClientSettingsManager
import com.elriro.common.legacy.util.NetworkUtils
import com.elriro.component.dictionary.domain.useCases.DictionaryInteractor
import com.elriro.component.feature.report.ReportBottomSheetDialog
import com.elriro.component.feature.report.args.ReportBottomSheetDialogArgs
import com.elriro.component.feature.video.share.domain.ShareVideoRepository
import com.elriro.component.feature.video.share.ui.adapters.ShareApplicationsAdapter
import com.elriro.component.feature.video.share.ui.adapters.VideoActionsAdapter
import com.elriro.component.feature.video.share.ui.mvp.SharePresenter
import com.elriro.component.feature.video.share.ui.mvp.ShareView
import com.elriro.component.restriction.ui.models.RestrictionType
import com.elriro.component.restriction.ui.view.RestrictionDialogFragment
import com.elriro.component.restriction.ui.viewmodel.RestrictionViewModel
import com.elriro.databinding.DialogShareBinding
import com.elriro.navigator.paywall.PaywallNavigator
import com.elriro.profile.ui.user.UserProfileViewModel
import com.elriro.uiKit.common.showMessage
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class ShareBottomSheetDialog : Hilt_ShareBottomSheetDialog<DialogShareBinding>(), ShareView {

    /**
     * The application context, not the fragment's, is handed to the presenter, so the presenter
     * does not hold the sheet's activity through it.
     */
    @ApplicationContext
    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var eventRepository: BatchEventRepository

    @Inject
    lateinit var dictionaryInteractor: DictionaryInteractor

    @Inject
    lateinit var shareVideoRepository: ShareVideoRepository

    @Inject
    lateinit var networkUtils: NetworkUtils

    @Inject
    lateinit var settingsManager: ClientSettingsManager

    @Inject
    lateinit var paywallNavigator: PaywallNavigator

    /**
     * Plain fields, not saved in arguments, so they can't be restored: a sheet restored after
     * recreation closes (onCreate), and the next sheet is opened with them set again.
     */
    private var onStartVideoDownloadClicked: ((String, String, Boolean) -> Unit)? = null
    private var showLogInDialog: (() -> Unit)? = null

    @InjectPresenter
    internal lateinit var presenter: SharePresenter
    /**
     * Scoped to the activity, so this instance is shared with any other fragment of that activity
     * that asks for the same view model.
     */
    private val userProfileViewModel: UserProfileViewModel by activityViewModels()

    /**
     * Scoped to this fragment, so the restriction state lives only as long as the sheet.
     */
    private val restrictionViewModel: RestrictionViewModel by viewModels()

    /**
     * Moxy calls this to build the presenter. It reads arguments, which stay null unless the sheet
     * came from getInstance or had them set. It also reads the lazy activity view model, so the
     * fragment must already be attached.
     */
    @ProvidePresenter
    fun createPresenter(): SharePresenter {
        return SharePresenter(
            arguments,
            settingsManager,
            dictionaryInteractor,
            eventRepository,
            appContext,
            shareVideoRepository,
            userProfileViewModel
        )
    }

    /**
     * Call this before showing the sheet. Both callbacks are invoked null-safely, so without this
     * call, download and log-in requests do nothing.
     */
    fun setListeners(
        onStartVideoDownloadClicked: (url: String, videoId: String, authorIsUser: Boolean) -> Unit,
        showLogInDialog: () -> Unit
    ) {
        this.onStartVideoDownloadClicked = onStartVideoDownloadClicked
        this.showLogInDialog = showLogInDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Its listeners can't be saved, so a sheet restored after recreation closes
        if (savedInstanceState != null) dismiss()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * Skipping the collapsed state and starting expanded opens the sheet at full height, and a
     * downward drag closes it instead of stopping half way. These settings apply only when the
     * base dialog really is a BottomSheetDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)

        // extra customisations
        if (dialog is BottomSheetDialog) {
            dialog.behavior.setSkipCollapsed(true)
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvCancel.setOnClickListener {
            presenter.onCancelClicked()
        }
    }

    override fun attachShareApplicationsAdapter(adapter: ShareApplicationsAdapter) {
        binding.rvShareApplications.adapter = adapter
    }

    override fun attachVideoActionsAdapter(adapter: VideoActionsAdapter) {
        binding.rvVideoActions.adapter = adapter
    }

    /**
     * Builds a plain-text send intent whose text is the formatted share string with the url. If
     * the item has a resolveInfo, the intent is bound to that app's package; otherwise every text
     * handler can appear in the chooser.
     */
    override fun shareUrl(url: String, shareApplicationItem: ShareApplicationItem) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        intent.putExtra(
            Intent.EXTRA_TEXT,
            getString(R.string.title_share_vottak_app, url)
        )
        shareApplicationItem.resolveInfo?.let {
            intent.setPackage(it.activityInfo?.packageName)
        }
        val chooser = Intent.createChooser(
            intent,
            getString(R.string.title_share_vottak_app, url)
        )
        // The share is reported before the launch, so a failed launch is reported as
        // onAppSharedFailed after onAppShared has already been sent.
        presenter.onAppShared()
        try {
            startActivity(chooser)
        } catch (e: Exception) {
            presenter.onAppSharedFailed()
            Toast.makeText(context, "App for sharing not found", Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun showReportDialog(args: ReportBottomSheetDialogArgs) {
        // The helper's result is nullable, so arguments are set only when it returns a fragment.
        // The report sheet receives its args under the key "bundle_data_tag".
        parentFragmentManager.showDialogFragment<ReportBottomSheetDialog>()?.arguments =
            bundleOf("bundle_data_tag" to args)
    }

    override fun startVideoDownload(url: String, videoId: String, authorIsUser: Boolean) {
        // The user's own videos skip the restriction check; all other videos must pass it first.
        // The author flag is forwarded unchanged to the host callback.
        if (authorIsUser) {
            onStartVideoDownloadClicked?.invoke(url, videoId, true)
        } else {
            withRestrictionDialog {
                onStartVideoDownloadClicked?.invoke(
                    url,
                    videoId,
                    false
                )
            }
        }
    }

    override fun dismissDialog() {
        dismiss()
    }

    override fun showLogInDialog() {
        showLogInDialog?.invoke()
    }

    /**
     * Loading and content are mutually exclusive: showLoading and hideLoading toggle the same four
     * views in opposite directions.
     */
    override fun showLoading() {
        with(binding) {
            progressBar.isVisible = true
            rvShareApplications.isVisible = false
            rvVideoActions.isVisible = false
            divider.isVisible = false
        }
    }

    override fun hideLoading() {
        with(binding) {
            progressBar.isVisible = false
            rvShareApplications.isVisible = true
            rvVideoActions.isVisible = true
            divider.isVisible = true
        }
    }

    override fun showMessageShareView(message: String) {
        showMessage(message)
    }

    /**
     * Asks the restriction view model whether a download is allowed. If it is, the action runs at
     * once. If not, a restriction dialog of type Download opens in the child fragment manager.
     * There, a rewarded outcome runs the action, while the paywall path navigates away from this
     * sheet without running it.
     */
    private fun withRestrictionDialog(
        onAllowed: () -> Unit
    ) {
        restrictionViewModel.requestVideoDownload { allowed ->
            if (allowed) {
                onAllowed.invoke()
            } else {
                childFragmentManager.showDialogFragment<RestrictionDialogFragment> {
                    arguments = bundleOf(
                        "fragmentRestrictionDialogType" to RestrictionType.Download().name
                    )
                    setOnRewarded {
                        onAllowed.invoke()
                    }
                    setOnNavigateToPaywall {
                        paywallNavigator.toPaywallFragment(
                            fragment = this@ShareBottomSheetDialog
                        )
                    }
                }
            }
        }
    }

    companion object {

        /**
         * The bundle becomes the fragment arguments, which createPresenter passes to the
         * presenter.
         */
        fun getInstance(bundle: Bundle): ShareBottomSheetDialog {
            val fragment = ShareBottomSheetDialog()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Tag for callers to use when showing or finding this sheet in a fragment manager.
         */
        const val TAG = "ShareBottomSheetDialog"

    }

}
