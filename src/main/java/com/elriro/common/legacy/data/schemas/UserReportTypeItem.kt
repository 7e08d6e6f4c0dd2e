package com.elriro.common.legacy.data.schemas

import java.io.Serializable

/** What a report is about (a video...), with the ids of its reasons. */
data class UserReportTypeItem(
    val id: Long,
    val name: String,
    val reports: List<Long>
) : Serializable
