/*
 * Extends the feed-changing contract with the current item and position, lookup by position, an ad
 * toggle, following changes that report failure through a callback, and a settable listener for
 * ListState updates.
 */
package com.elriro.component.video.content.domain.interactor.v2

import com.elriro.component.profile.author_lite.domain.AuthorLiteData
import com.elriro.component.video.content.domain.params.VideoItem
import com.elriro.component.video.content.domain.params.state.ListState

interface IVideoInteractorV2 : IChangeVideosInteractor {
    val currentVideoItem: VideoItem?

    val videoPosition: Int

    var isIncludeAd: Boolean

    suspend fun changeFollowingStatus(
        authorData: AuthorLiteData,
        onError: (AuthorLiteData) -> Unit
    )

    suspend fun positionChanged(position: Int)

    /**
     * Nullable, so no listener may be set and callers must invoke it with a safe call.
     */
    var updateEvent: ((event: ListState) -> Unit)?

    fun getVideoItemByPosition(newPosition: Int): VideoItem?

    fun insertVideo(
        video: VideoItem
    )
}
