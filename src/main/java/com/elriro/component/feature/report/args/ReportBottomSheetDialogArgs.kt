package com.elriro.component.feature.report.args

import com.elriro.common.legacy.data.schemas.UserReportItem
import com.elriro.common.legacy.data.schemas.UserReportTypeItem
import java.io.Serializable

/** What is reported ([filename] for a video) and the reasons offered. */
data class ReportBottomSheetDialogArgs(
    val reportTypeItem: UserReportTypeItem,
    val reportList: List<UserReportItem>,
    val filename: String?
) : Serializable
