package com.elriro

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.elriro.component.deep_link.ui.VideoDeepLinkViewModel
import com.prinotra.vottak.common.batch.ui.BatchService
import dagger.hilt.android.AndroidEntryPoint

/**
 * The app's one activity: its navigation host starts on the splash, which leads to the main
 * screen. It also starts the upload of queued analytics events, and hands the video of a push or a
 * link it is opened with to the feed. A debug build started with [EXTRA_DEBUG_INFO] opens the
 * debug-info list over the splash.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    private val videoDeepLinkViewModel by viewModels<VideoDeepLinkViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        startService(Intent(this, BatchService::class.java))
        if (savedInstanceState == null) videoDeepLinkViewModel.processIntent(intent)
        if (savedInstanceState == null && BuildConfig.DEBUG && intent.getBooleanExtra(EXTRA_DEBUG_INFO, false)) {
            (supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment).navController
                .navigate(R.id.debugInfoFragment)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        videoDeepLinkViewModel.processIntent(intent)
    }

    companion object {
        const val EXTRA_DEBUG_INFO = "debug_info"
    }
}
