package com.elriro.core.permission.ui

enum class PermissionStatusEnum {
    GRANTED,

    /** Denied, and the system would show a rationale before asking again. */
    RATIONALE,
    DENIED,
}
