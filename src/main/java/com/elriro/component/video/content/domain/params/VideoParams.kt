/*
 * Describes what a video list query asks for: recommendations, a category, a collection, trusted,
 * favorites, following, a description, a hashtag or a user's profile videos, each with its own
 * pagination state. Callers build a variant, and after each page they call getNextPagingParam to
 * get a copy for the next request. isEndOfPagination reads that same pagination state. The
 * recommendation, category, collection and trusted variants default to a NextPageToken built from
 * null. The other variants must be given a Manually value.
 */
package com.elriro.component.video.content.domain.params

import com.elriro.core.paging.models.PagingParams

sealed class VideoParams {

    /**
     * Four variants narrow this to NextPageToken and five narrow it to Manually, so the next page
     * is found differently for each group.
     */
    abstract val pagination: PagingParams

    /**
     * The result's pagination comes from the params argument, not from this instance's own
     * pagination. The argument is converted with toNextPageToken or toManually().nextPage,
     * depending on the variant.
     */
    fun getNextPagingParam(params: PagingParams): VideoParams {
        // The when must cover every sealed subclass, so a new variant will not compile until it
        // has a branch here. copy keeps fields such as categoryId, tagName or username and
        // replaces only pagination.
        return when (this) {
            is Category -> copy(
                pagination = params.toNextPageToken()
            )

            is Recommendation -> copy(
                pagination = params.toNextPageToken()
            )

            is Collection -> copy(
                pagination = params.toNextPageToken()
            )

            is Trusted -> copy(
                pagination = params.toNextPageToken()
            )

            is Favorite -> copy(
                pagination = params.toManually().nextPage
            )

            is Following -> copy(
                pagination = params.toManually().nextPage
            )

            is Description -> copy(
                pagination = params.toManually().nextPage
            )

            is HashTag -> copy(
                pagination = params.toManually().nextPage
            )

            is ProfileVideos -> copy(
                pagination = params.toManually().nextPage
            )
        }
    }

    /**
     * This reads the pagination stored by the most recent copy, so it describes the page the
     * instance will request next.
     */
    fun isEndOfPagination(): Boolean {
        return pagination.isEndOfPagination()
    }

    // region RECOMMENDATION
    data class Recommendation(
        override val pagination: PagingParams.NextPageToken = PagingParams.NextPageToken(null)
    ) : VideoParams()
    // endregion

    // region CATEGORY
    data class Category(
        val categoryId: Long,
        override val pagination: PagingParams.NextPageToken = PagingParams.NextPageToken(null)
    ) : VideoParams()
    // endregion

    // region COLLECTION
    data class Collection(
        val collectionId: Long,
        override val pagination: PagingParams.NextPageToken = PagingParams.NextPageToken(null)
    ) : VideoParams()
    // endregion

    // region TRUSTED
    data class Trusted(
        override val pagination: PagingParams.NextPageToken = PagingParams.NextPageToken(null)
    ) : VideoParams()
    // endregion

    // region FAVORITE
    data class Favorite(
        override val pagination: PagingParams.Manually
    ) : VideoParams()
    // endregion

    // region FOLLOWING
    data class Following(
        override val pagination: PagingParams.Manually
    ) : VideoParams()
    // endregion

    // region DESCRIPTION
    data class Description(
        val description: String,
        override val pagination: PagingParams.Manually
    ) : VideoParams()
    // endregion

    // region HASHTAG
    data class HashTag(
        val tagName: String,
        val hashTags: List<@JvmSuppressWildcards Long>,
        override val pagination: PagingParams.Manually
    ) : VideoParams()
    // endregion

    // region PROFILE VIDEOS
    data class ProfileVideos(
        val username: String,
        override val pagination: PagingParams.Manually
    ) : VideoParams()
    // endregion
}
