/*
 * Input for the push catalog request: the client id that is sent to the server.
 */
package com.prinotra.vottak.notification.push_catalog.domain.data.params

data class PushCatalogParams(
    val clientId: String,
)
