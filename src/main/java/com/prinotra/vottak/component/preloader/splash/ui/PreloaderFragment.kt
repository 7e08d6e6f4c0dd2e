/*
 * Splash screen that renders the view model's status and shows the app-open ad it offers. A null
 * or successful status shows the progress bar, an error shows the message and a retry button, and
 * success navigates to the main screen. While the view is at least started, status and the ad are
 * collected in two child coroutines, so one waiting collector never holds up the other.
 */
package com.prinotra.vottak.component.preloader.splash.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.elriro.R
import com.prinotra.vottak.component.preloader.splash.domain.PreloaderStatus
import component.ads.implement.ui.tryShowAd
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class PreloaderFragment : Hilt_PreloaderFragment() {

    private val viewModel: PreloaderViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_preloader, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val progress = view.findViewById<ProgressBar>(R.id.progressPreloader)
        val error = view.findViewById<TextView>(R.id.textViewPreloaderError)
        val retry = view.findViewById<Button>(R.id.buttonPreloaderRetry)
        // Retry goes through loadData, which first resets status to null and so brings the
        // progress bar back.
        retry.setOnClickListener { viewModel.loadData() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view stops and restart on start. Each
            // StateFlow then delivers its current value again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.status.collect { status ->
                        progress.isVisible = status !is PreloaderStatus.Error
                        error.isVisible = status is PreloaderStatus.Error
                        retry.isVisible = status is PreloaderStatus.Error
                        if (status is PreloaderStatus.Success) {
                            findNavController().navigate(R.id.action_preloaderFragment_to_mainFragment)
                        }
                    }
                }
                launch {
                    viewModel.adToShow.collect { ad ->
                        if (ad == null) return@collect
                        // Either outcome clears adToShow, so a restarted collector does not show
                        // the same ad twice. Only a failed show ends the splash's wait for the ad
                        // right away; a shown ad ends it later, when it is closed.
                        if (ad.tryShowAd(requireActivity())) viewModel.onAdShown() else viewModel.onAdNotShown()
                    }
                }
            }
        }
    }
}
