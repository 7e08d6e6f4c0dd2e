package com.elriro.component.streaming.domain.repository

import com.elriro.component.streaming.domain.models.StreamData

interface StreamingRepository {
    /** The live and scheduled streams; throws when the server can't be reached. */
    suspend fun getStreams(): List<StreamData>

    suspend fun sendStreamShown(streamId: String)
}
