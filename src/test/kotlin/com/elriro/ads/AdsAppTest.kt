package com.elriro.ads

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.elriro.AppTest
import com.elriro.MainActivity
import com.elriro.R
import com.elriro.component.feature.video.content.ui.fragment.main.VideosFragment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.hawk.Hawk
import io.appmetrica.analytics.AppMetrica
import org.junit.Before

/** The ads tests that run the app: the server's ad configuration, and what the analytics recorded. */
abstract class AdsAppTest : AppTest() {

    @Before
    fun clearAds() {
        // Hawk outlives each test's app: start every test as a new install.
        if (Hawk.isBuilt()) Hawk.deleteAll()
        AppMetrica.reported.clear()
        server.state.ads.config.set(null)
    }

    /** Sets the server's ad configuration: formats of (platform, unit id), placements of unit ids. */
    protected fun adConfig(formats: Map<String, List<Pair<String, String>>>, placements: Map<String, List<String>>) {
        fun array(items: List<JsonObject>) = JsonArray().apply { items.forEach(::add) }
        fun unit(id: String) = JsonObject().apply { addProperty("adUnitId", id) }
        server.state.ads.config.set(JsonObject().apply {
            add("adFormat", JsonObject().apply {
                formats.forEach { (format, units) ->
                    add(format, array(units.map { (platform, id) -> unit(id).apply { addProperty("platform", platform) } }))
                }
            })
            add("adPlacement", JsonObject().apply {
                placements.forEach { (placement, ids) -> add(placement, array(ids.map(::unit))) }
            })
        })
    }

    /** Ad units whose impression reached AppMetrica, in order. */
    protected fun impressions(): List<String> = AppMetrica.reported.mapNotNull { it.eCommerce?.cartItem?.product?.sku }

    /** Ad units whose paid impression reached AppMetrica, in order. */
    protected fun paid(): List<String> = AppMetrica.reported.mapNotNull { it.eCommerce?.order?.identifier }

    /** The home feed's list (other screens hold lists of the same id). */
    protected fun View.feedList(): RecyclerView? =
        if (this is RecyclerView && id == R.id.recyclerViewVideos && runCatching { FragmentManager.findFragment<Fragment>(this) }.getOrNull() is VideosFragment) this
        else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.feedList() }

    protected fun ActivityScenario<MainActivity>.waitForMainScreen() {
        var bottomMenu: View? = null
        waitUntil(message = "the main screen") {
            onActivity { bottomMenu = it.findViewById(R.id.bottomNavigationView) }
            bottomMenu?.isShown == true
        }
    }
}
