package com.elriro

import android.view.View
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import com.zalreza.bablago.BablagoApp
import org.junit.Assert.assertTrue
import org.junit.Test
import stub.server.down

/** The app starts as its manifest declares, and MainActivity shows the splash, then the main screen. */
class AppStartTest : AppTest() {

    @Test
    fun appStartsAndShowsSplashThenMainScreen() {
        val app = ApplicationProvider.getApplicationContext<android.content.Context>()
        assertTrue(app is BablagoApp)
        // With the server down the splash stays, and offers to try again.
        server.down = true
        val scenario = launchMain()
        var retry: Button? = null
        waitUntil(message = "the splash's retry") {
            scenario.onActivity { retry = it.findViewById(R.id.buttonPreloaderRetry) }
            retry?.isShown == true
        }
        scenario.saveScreen("1-splash")
        server.down = false
        scenario.onActivity { retry!!.performClick() }
        var bottomMenu: View? = null
        waitUntil(message = "the main screen") {
            scenario.onActivity { bottomMenu = it.findViewById(R.id.bottomNavigationView) }
            bottomMenu?.isShown == true
        }
        scenario.saveScreen("2-main")
    }
}
