/*
 * Debug screen fragment: a recycler fed by DebugInfoListViewModel, plus a row of debug actions.
 * Taps either call a view model or open the filter or description dialog in the child fragment
 * manager. Both view models' flows are collected only while the view is at least STARTED. When the
 * filter dialog saves, its callback runs loadEvents, which restarts the filtered stream.
 */
package com.prinotra.vottak.debug.info.feature.list.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.elriro.component.ads.consent.ConsentManager
import com.elriro.debug.referrer.domain.param.ReferrerSwitchResult
import com.elriro.debug.referrer.ui.ReferrerSwitchViewModel
import com.prinotra.vottak.debug.info.R
import com.prinotra.vottak.debug.info.databinding.FragmentDebugInfoBinding
import com.prinotra.vottak.debug.info.feature.description.ui.DebugInfoDescDialog
import com.prinotra.vottak.debug.info.feature.filter.ui.MainDebugFilterDF
import com.prinotra.vottak.debug.info.feature.list.ui.viewModel.DebugInfoListViewModel
import com.prinotra.vottak.user.settings.repository.save.UserSettingsRepositoryChange
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The debug-info list, newest first, narrowed by the saved filters; a row opens its description.
 */
@AndroidEntryPoint(Fragment::class)
class DebugInfoFragment : Hilt_DebugInfoFragment() {

    @Inject
    lateinit var consentManager: ConsentManager

    @Inject
    lateinit var userSettingsRepositoryChange: UserSettingsRepositoryChange

    private val debugInfoListViewModel: DebugInfoListViewModel by viewModels()
    /**
     * Both view models are scoped to this fragment, so they outlive view recreation but not the
     * fragment itself.
     */
    private val referrerSwitchViewModel: ReferrerSwitchViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentDebugInfoBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentDebugInfoBinding.bind(view)
        val adapter = DebugInfoAdapter(::showDescription)
        binding.recyclerViewDebugLogs.adapter = adapter

        // Runs the same reload that the filter dialog triggers when it saves.
        binding.buttonDebugLogs.setOnClickListener { debugInfoListViewModel.loadEvents() }
        binding.imageViewFilter.setOnClickListener { showFilter() }
        binding.imageViewDelete.setOnClickListener { debugInfoListViewModel.deleteAll() }
        binding.imageViewRefChange.setOnClickListener { referrerSwitchViewModel.switchReferrer() }
        binding.imageViewConsent.setOnClickListener { consentManager.reset(requireActivity()) }
        binding.imageViewDeleteToken.setOnClickListener { userSettingsRepositoryChange.saveAuthToken(null) }

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors run as children of this block, so they stop together when the view
            // falls below STARTED and restart together on return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // items is a StateFlow, so each restart replays the latest list to the adapter.
                launch { debugInfoListViewModel.items.collect(adapter::submitList) }
                launch { referrerSwitchViewModel.switchResult.collect(::showReferrerResult) }
            }
        }
    }

    private fun showFilter() {
        MainDebugFilterDF()
            .apply { saveEvent = debugInfoListViewModel::loadEvents }
            .show(childFragmentManager, FILTER_TAG)
    }

    private fun showDescription(id: Long) {
        // Opened through newInstance so that the dialog carries the record id as an argument.
        DebugInfoDescDialog.newInstance(id).show(childFragmentManager, DESCRIPTION_TAG)
    }

    private fun showReferrerResult(result: ReferrerSwitchResult) {
        // Success shows the new referrer and Error shows the error's message, each in a short
        // toast.
        val message = when (result) {
            is ReferrerSwitchResult.Success -> getString(R.string.debug_referrer_switched, result.referrer)
            is ReferrerSwitchResult.Error -> getString(R.string.debug_referrer_switch_error, result.error.message)
        }
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    private companion object {
        /**
         * The tags let the child fragment manager find these dialogs again, for example after
         * recreation.
         */
        const val FILTER_TAG = "debug_filter"
        const val DESCRIPTION_TAG = "debug_description"
    }
}
