package com.elriro.component.feature.actions.data

/** The report types the app knows, by the name the dictionary gives them. */
enum class UserReportType(val identifier: String) {
    VIDEO("video");

    companion object {
        fun fromIdentifier(identifier: String): UserReportType? = entries.firstOrNull { it.identifier == identifier }
    }
}
