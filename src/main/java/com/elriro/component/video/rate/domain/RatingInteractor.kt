package com.elriro.component.video.rate.domain

import com.elriro.component.video.rate.domain.params.RatingClickType
import com.elriro.component.video.rate.domain.params.RatingEnum
import javax.inject.Inject

class RatingInteractor @Inject constructor(
    private val ratingRepository: RatingRepository
) {

    /**
     * Works out the new rating from the current one and the click, sends it, and returns it; when
     * the server does not take it the current rating is returned.
     */
    suspend fun sendRatingChanged(
        videoId: String,
        currentRating: Int,
        playTimeMs: Long,
        type: RatingClickType
    ): RatingEnum {
        val current = RatingEnum.fromIdentifier(currentRating)
        val newRating = when (type) {
            RatingClickType.LIKE -> if (current == RatingEnum.LIKE) RatingEnum.NONE else RatingEnum.LIKE
            RatingClickType.DISLIKE -> if (current == RatingEnum.DISLIKE) RatingEnum.NONE else RatingEnum.DISLIKE
            RatingClickType.DOUBLE_TAP -> RatingEnum.LIKE
        }
        if (newRating == current) return current
        return if (ratingRepository.sendRating(videoId, newRating, playTimeMs)) newRating else current
    }
}
