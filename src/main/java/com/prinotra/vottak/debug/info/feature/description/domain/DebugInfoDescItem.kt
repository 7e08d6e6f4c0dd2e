/*
 * Row data for the description dialog; the dialog prints each DebugInfoDescType constant's name
 * verbatim as the row label.
 */
package com.prinotra.vottak.debug.info.feature.description.domain

/**
 * One label/value row of a record's description.
 */
data class DebugInfoDescItem(
    val type: DebugInfoDescType,
    val description: String,
)

enum class DebugInfoDescType {
    CODE,
    LOAD_TIME,
    FILE_SIZE,
    URL,
    REQUEST,
    RESPONSE,
    EVENT_NAME,
    EVENT_BODY,
    IMAGE,
    MESSAGE,
    STATUS
}
