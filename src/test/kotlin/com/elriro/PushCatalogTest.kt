package com.elriro

import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Test

/** The push catalog is asked for in the background once the app has started. */
class PushCatalogTest : AppTest() {

    @Test
    fun theAppStartAsksTheServerForThePushCatalog() {
        val workManager = WorkManager.getInstance(ApplicationProvider.getApplicationContext())
        waitUntil(message = "the catalog worker done") {
            workManager.getWorkInfosForUniqueWork("pushCatalogWorker").get()
                .any { it.state == WorkInfo.State.SUCCEEDED }
        }
        check("app/push/catalog" in server.state.calls)
    }
}
