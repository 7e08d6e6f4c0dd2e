/*
 * Room database holding only the debugInfo table, at schema version 1 and with no exported schema
 * file.
 */
package com.prinotra.vottak.debug.info.main.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.prinotra.vottak.debug.info.main.data.database.data.DebugInfoEntity

@Database(entities = [DebugInfoEntity::class], version = 1, exportSchema = false)
abstract class DebugInfoDatabase : RoomDatabase() {
    abstract fun debugInfoDao(): DebugInfoDao
}
