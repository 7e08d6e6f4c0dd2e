/*
 * Keeps the analytics queue as a single list in the preferences under batch_events, and rewrites
 * the whole list on each change. One Mutex in this singleton serializes every read-modify-write.
 * Because of that, an insert and a removal running at once cannot drop each other's change.
 */
package com.prinotra.vottak.common.batch.data

import com.prinotra.vottak.common.batch.domain.BatchEventRepository
import com.prinotra.vottak.common.batch.domain.data.BatchData
import com.prinotra.vottak.user.settings.hawk.PreferencesManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The queue is kept in the preferences, so events survive until the server has taken them.
 */
@Singleton
class BatchEventRepositoryImpl @Inject constructor(
    private val preferencesManager: PreferencesManager,
) : BatchEventRepository {
    private val mutex = Mutex()

    override suspend fun insertBatch(batchData: BatchData) = mutex.withLock {
        // Appends at the end of a list read fresh each time; nothing is cached in memory.
        preferencesManager.setValue(KEY, read() + batchData)
    }

    override suspend fun getAllEvents(): List<BatchData> = mutex.withLock { read() }

    override suspend fun removeEvents(events: List<BatchData>) = mutex.withLock {
        // Removal is by value. Every queued event equal to one in events is dropped, including
        // equal copies that were not part of that upload.
        preferencesManager.setValue(KEY, read() - events.toSet())
    }

    /**
     * The default is an empty list when nothing is stored yet. This is called only while the mutex
     * is held.
     */
    private fun read(): List<BatchData> = preferencesManager.getValue(KEY, ArrayList<BatchData>())

    private companion object {
        const val KEY = "batch_events"
    }
}
