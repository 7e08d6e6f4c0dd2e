/*
 * Reads the restriction type from its arguments to choose both the title and the ad placement. It
 * loads ads on the injected dispatcher and collects the RestrictionViewModel's state for as long
 * as its view exists. The host has to call the two setters after creating the dialog.
 */
package com.elriro.component.restriction.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.elriro.R
import com.elriro.component.ads.config.domain.AdConfigInteractor
import com.elriro.component.restriction.ui.models.RestrictionType
import com.elriro.component.restriction.ui.viewmodel.RestrictionViewModel
import com.prinotra.vottak.ads.domain.AdFactory
import com.prinotra.vottak.ads.domain.AdManager
import com.prinotra.vottak.ads.domain.createRepositories
import com.prinotra.vottak.ads.domain.events.event.AdEvent
import com.prinotra.vottak.ads.domain.toFlow
import component.ads.implement.ui.tryShowRewardedAd
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The gate of a restricted upload or download: watch a rewarded ad of the type's placement (then
 * [setOnRewarded]'s action runs) or go to the paywall. It closes by itself once the state is premium.
 */
@AndroidEntryPoint(DialogFragment::class)
class RestrictionDialogFragment : Hilt_RestrictionDialogFragment() {

    @Inject
    lateinit var adManager: AdManager

    @Inject
    lateinit var adConfigInteractor: AdConfigInteractor

    @Inject
    lateinit var adFactory: AdFactory

    @Inject
    lateinit var dispatcher: CoroutineDispatcher

    /**
     * Scoped to the activity, so the dialog gets the same RestrictionViewModel instance as its
     * host.
     */
    private val restrictionViewModel: RestrictionViewModel by activityViewModels()

    /**
     * These default to no-ops: if the host sets nothing, a reward or a paywall tap only closes the
     * dialog.
     */
    private var onRewarded: () -> Unit = {}
    private var onNavigateToPaywall: () -> Unit = {}

    /**
     * Only the exact string "upload" counts as an upload; missing arguments or any other value are
     * treated as a download.
     */
    private val isUpload: Boolean
        get() = arguments?.getString("fragmentRestrictionDialogType") == RestrictionType.Upload().name

    fun setOnRewarded(onRewarded: () -> Unit) {
        this.onRewarded = onRewarded
    }

    fun setOnNavigateToPaywall(onNavigateToPaywall: () -> Unit) {
        this.onNavigateToPaywall = onNavigateToPaywall
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Its actions can't be saved, so a dialog restored after recreation closes
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_restriction, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvRestrictionTitle)
            .setText(if (isUpload) R.string.restriction_upload_title else R.string.restriction_download_title)
        view.findViewById<View>(R.id.btnWatchAd).setOnClickListener { showRewardedAd() }
        // The callback runs before dismiss, so the host acts while the dialog is still attached.
        view.findViewById<View>(R.id.btnPremium).setOnClickListener {
            onNavigateToPaywall()
            dismiss()
        }
        // Collected in the view's lifecycle scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            restrictionViewModel.container.stateFlow.collect(RestrictionStateCollector(this@RestrictionDialogFragment))
        }
    }

    private fun showRewardedAd() {
        // Launched in the fragment's scope rather than the view's; the load runs on the
        // dispatcher, and showing the ad resumes on the main thread.
        lifecycleScope.launch {
            val ad = withContext(dispatcher) { loadRewardedAd() }
            val shown = ad?.tryShowRewardedAd(requireActivity()) {
                onRewarded()
                // Uses dismissAllowingStateLoss because the reward can arrive after state has been
                // saved, when a plain dismiss would throw.
                dismissAllowingStateLoss()
            } ?: false
            // A null ad skips the show call and the elvis yields false, so both a missing ad and a
            // failed show end in the toast.
            if (!shown) Toast.makeText(requireContext(), R.string.restriction_ad_unavailable, Toast.LENGTH_SHORT).show()
        }
    }

    /** The first ad of the placement that loads, by priority; null when none may or can load. */
    private suspend fun loadRewardedAd(): Any? {
        if (!adManager.canLoadAd()) return null
        val configuration = adConfigInteractor.getAdsConfiguration()
        val configs = if (isUpload) configuration.restrictionUpload.configs else configuration.restrictionDownload.configs
        // first stops collecting at the first event that is either loaded or failed, and returns
        // that event's ad.
        return adConfigInteractor.createRepositories(adFactory, configs).toFlow(dispatcher)
            .first { it.adEvent is AdEvent.AdLoaded || it.adEvent is AdEvent.AdFailed }.ad
    }
}
