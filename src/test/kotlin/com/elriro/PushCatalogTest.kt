package com.elriro

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The push catalog is asked for in the background once the app has started. */
class PushCatalogTest : AppTest() {

    @Test
    fun theAppStartAsksTheServerForThePushCatalog() {
        // The host's network, online and checked, as the worker's network constraint asks for
        // (Robolectric's default network is connected but not validated).
        val connectivity = ApplicationProvider.getApplicationContext<android.app.Application>()
            .getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val workManager = WorkManager.getInstance(ApplicationProvider.getApplicationContext())
        waitUntil(message = "the catalog worker done") {
            workManager.getWorkInfosForUniqueWork("pushCatalogWorker").get()
                .any { it.state == WorkInfo.State.SUCCEEDED }
        }
        check("app/push/catalog" in server.state.calls)
    }
}
