package com.elriro.component.dictionary.domain.data.model

/** The report types and report reasons of the server's dictionary. */
data class DictionaryData(
    val userReportTypeList: List<UserReportTypeData>?,
    val userReportList: List<UserReportData>?
)

data class UserReportTypeData(
    val id: Long,
    val name: String,
    val reports: List<Long>
)

data class UserReportData(
    val id: Long,
    val name: String,
    val parentId: Long?
)
