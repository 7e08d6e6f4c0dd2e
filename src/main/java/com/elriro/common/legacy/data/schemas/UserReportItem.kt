package com.elriro.common.legacy.data.schemas

import java.io.Serializable

/** One reason a user can give for a report. */
data class UserReportItem(
    val id: Long,
    val name: String,
    val parentId: Long?
) : Serializable
