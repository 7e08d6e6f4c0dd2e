package com.elriro.component.video.rate.domain

import com.elriro.component.video.rate.domain.params.RatingEnum

interface RatingRepository {
    /** Sends the new rating; false when the server did not take it. */
    suspend fun sendRating(videoId: String, rating: RatingEnum, playTimeMs: Long): Boolean
}
