/*
 * Whether a network connection is currently available or not.
 */
package com.elriro.core.connection.domain

enum class NetConnectionInfo {
    AVAILABLE,
    UNAVAILABLE,
}
