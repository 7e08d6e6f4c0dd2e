package com.elriro

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.prinotra.vottak.common.batch.ui.BatchService
import dagger.hilt.android.AndroidEntryPoint

/**
 * The app's one activity: its navigation host starts on the splash, which leads to the main
 * screen. It also starts the upload of queued analytics events.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        startService(Intent(this, BatchService::class.java))
    }
}
