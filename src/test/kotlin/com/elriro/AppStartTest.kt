package com.elriro

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.zalreza.bablago.BablagoApp
import org.junit.Assert.assertTrue
import org.junit.Test

/** The app starts as its manifest declares, and MainActivity shows the splash, then the main screen. */
class AppStartTest : AppTest() {

    @Test
    fun appStartsAndShowsSplashThenMainScreen() {
        assertTrue(ApplicationProvider.getApplicationContext<android.content.Context>() is BablagoApp)
        val scenario = launchMain()
        scenario.onActivity { assertTrue(it.findViewById<View>(R.id.progressPreloader) != null) }
        scenario.saveScreen("1-splash")
        var bottomMenu: View? = null
        waitUntil(message = "the main screen") {
            scenario.onActivity { bottomMenu = it.findViewById(R.id.bottomNavigationView) }
            bottomMenu?.isShown == true
        }
        scenario.saveScreen("2-main")
    }
}
