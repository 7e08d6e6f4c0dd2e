package com.elriro

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import java.io.File
import com.orhanobut.hawk.Hawk
import org.junit.After
import org.junit.Before
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stub.server.StubServer

/**
 * Base of the tests that run the app as its manifest declares it, against the server stand-in
 * (started once per test sandbox; app.host points the app at it).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppTest {
    protected val server: StubServer get() = StubServer.shared

    /** Runs the main looper until [condition] holds, or fails after [timeoutMs]. */
    protected fun waitUntil(timeoutMs: Long = 10_000, message: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $message" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** Lets [ms] of main-looper time pass. */
    protected fun shadowIdle(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))
    }

    private val launched = mutableListOf<ActivityScenario<MainActivity>>()

    /** Starts MainActivity, by [intent] when one is given; the test's @After closes it. */
    protected fun launchMain(intent: Intent? = null): ActivityScenario<MainActivity> =
        (if (intent == null) ActivityScenario.launch(MainActivity::class.java) else ActivityScenario.launch<MainActivity>(intent))
            .also(launched::add)

    /** Writes what the activity (or its [window], a dialog's) shows to a PNG when the run asks for screens (-Dapp.screens=DIR). */
    protected fun ActivityScenario<MainActivity>.saveScreen(name: String, window: (MainActivity) -> android.view.Window = { it.window }) {
        val dir = System.getProperty("app.screens") ?: return
        onActivity { activity ->
            val view = window(activity).decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(android.graphics.Canvas(bitmap))
            File(dir).mkdirs()
            File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /**
     * The manifest's FirebaseInitProvider starts Firebase on a device; Robolectric installs no
     * content providers by default, so the test does what the provider does.
     */
    @Before
    fun startFirebase() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
    }

    /**
     * A test's app left open would keep its screens in the next test's windows; Hawk keeps its store
     * in a static across the tests of a sandbox: each test ends with its apps closed and Hawk empty.
     */
    @After
    fun closeAppsAndClearStore() {
        launched.forEach { runCatching { it.close() } }
        if (Hawk.isBuilt()) Hawk.deleteAll()
        server.state.flags.clear()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StubServer.shared
        }
    }
}
