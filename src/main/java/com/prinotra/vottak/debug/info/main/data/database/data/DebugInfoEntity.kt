package com.prinotra.vottak.debug.info.main.data.database.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elriro.debug.domain.data.DebugInfoType

/**
 * One debug record. json_data holds the whole saved record as JSON, for the search filter; the
 * other columns are the fields the screens show.
 */
@Entity(tableName = "debugInfo")
data class DebugInfoEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,
    val timeMills: Long,
    @ColumnInfo(name = "debug_info_type")
    val debugInfoType: DebugInfoType,
    @ColumnInfo(name = "application_number")
    val applicationNumber: Int,
    @ColumnInfo(name = "json_data")
    val jsonData: String,
    val isSuccess: Boolean? = null,
    val code: Int? = null,
    val loadTime: Long? = null,
    val fileSize: String? = null,
    val url: String? = null,
    val description: String? = null,
    val request: String? = null,
    val response: String? = null,
    val title: String? = null,
)
