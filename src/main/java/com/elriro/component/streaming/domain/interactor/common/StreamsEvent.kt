/*
 * Polling outcomes: each Update carries the full fetched list, and LoadStreamsError carries no
 * cause.
 */
package com.elriro.component.streaming.domain.interactor.common

import com.elriro.component.streaming.domain.models.StreamData

sealed class StreamsEvent {
    class Update(val streams: List<StreamData>) : StreamsEvent()

    object LoadStreamsError : StreamsEvent()
}
