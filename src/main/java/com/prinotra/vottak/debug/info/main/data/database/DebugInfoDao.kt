/*
 * Room DAO for the debugInfo table. Methods returning Flow re-run and emit again when the table
 * changes, while suspend methods query once. Every query that returns events sorts them newest
 * first by timeMills.
 */
package com.prinotra.vottak.debug.info.main.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.prinotra.vottak.debug.info.main.data.database.data.DebugInfoEntity
import com.elriro.debug.domain.data.DebugInfoType
import kotlinx.coroutines.flow.Flow

@Dao
interface DebugInfoDao {
    @Query("Select * from debugInfo Order By timeMills DESC")
    fun getAll(): Flow<List<DebugInfoEntity>>

    @Query("select * from debugInfo where id = :idEntity order by timeMills DESC ")
    suspend fun getEventById(idEntity: Long): DebugInfoEntity

    /**
     * With REPLACE, an insert that conflicts with an existing row overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: DebugInfoEntity)

    @Query("DELETE FROM debugInfo")
    suspend fun deleteAll()

    /**
     * One value comes back per FAILURE row, so a launch number repeats when that launch logged
     * several failures. The highest number comes first.
     */
    @Query("SELECT application_number FROM debugInfo WHERE debug_info_type='FAILURE' ORDER BY application_number DESC")
    suspend fun getAppLaunchNumbers(): List<Int>

    @Query("SELECT * FROM debugInfo WHERE debug_info_type IN (:list) AND application_number IN (:appStartList) Order By timeMills DESC")
    fun getAllEventsByFilter(
        list: List<DebugInfoType>,
        appStartList: List<Int>
    ): Flow<List<DebugInfoEntity>>

    /**
     * instr gives the 1-based position of filterSearch inside json_data, or 0 when it is absent,
     * so only rows whose JSON contains the text are kept. The match is case-sensitive, and each IN
     * list is expanded to one bound parameter per element.
     */
    @Query("SELECT * FROM debugInfo WHERE debug_info_type IN (:list) AND application_number IN (:appStartList) AND (instr(json_data, :filterSearch) > 0) Order By timeMills DESC")
    fun getAllEventsByFilter(
        list: List<DebugInfoType>,
        appStartList: List<Int>,
        filterSearch: String
    ): Flow<List<DebugInfoEntity>>
}
