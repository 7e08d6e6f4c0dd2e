/*
 * Represents each kind of entry a video feed can hold: a plain or trusted video, an ad, a stream,
 * or an ad banner optionally tied to a video. toVideoData and getAuthorData let callers read the
 * video or its author without matching on the variant, and they return null where a variant has
 * none.
 */
package com.elriro.component.video.content.domain.params

import com.prinotra.vottak.ads.domain.result.AdsData
import com.elriro.component.profile.author_lite.domain.AuthorLiteData
import com.elriro.component.streaming.domain.models.StreamData

sealed class VideoItem {

    data class Video(
        val videoData: VideoData,
        val returnParam: String?,
    ) : VideoItem()


    data class TrustedVideo(
        val videoData: VideoData
    ) : VideoItem()

    data class Ads(
        val adsData: AdsData
    ) : VideoItem()

    data class Stream(
        val streamData: StreamData
    ) : VideoItem()

    /**
     * videoData is nullable, so a banner can exist without any video.
     */
    data class AdsBanner(
        val videoData: VideoData?,
        val adsData: AdsData
    ) : VideoItem()

    /**
     * Only Video, TrustedVideo and AdsBanner can yield video data, and an AdsBanner may still
     * yield null.
     */
    fun toVideoData(): VideoData? = when (this) {
        is TrustedVideo -> videoData
        is Video -> videoData
        is AdsBanner -> videoData
        is Ads,
        is Stream -> null
    }

    /**
     * Unlike toVideoData, a Stream does supply an author here, read from streamData.
     */
    fun getAuthorData(): AuthorLiteData? = when (this) {
        is TrustedVideo -> videoData.author
        is Video -> videoData.author
        is AdsBanner -> videoData?.author
        is Stream -> streamData.authorData
        is Ads -> null
    }

    /**
     * False for AdsBanner even though it carries adsData; only the Ads variant counts.
     */
    val isAdItem get() = this is Ads

    override fun equals(other: Any?): Boolean {
        return other != null && when (other) {
            is Video -> (this as? Video)?.let { otherVideo ->
                otherVideo.videoData == other.videoData
            } ?: false
            is TrustedVideo -> (this as? TrustedVideo)?.let { otherVideo ->
                otherVideo.videoData == other.videoData
            } ?: false
            is Stream -> (this as? Stream)?.let { otherStream ->
                otherStream.streamData == other.streamData
            } ?: false
            is Ads -> (this as? Ads)?.let { otherAd ->
                otherAd.adsData == other.adsData
            } ?: false
            else -> false
        }
    }

    override fun hashCode(): Int {
        return when (this) {
            is AdsBanner -> adsData.hashCode() + (videoData?.hashCode() ?: 0)
            is Ads -> adsData.hashCode()
            is Stream -> streamData.hashCode()
            is TrustedVideo -> videoData.hashCode()
            is Video -> videoData.hashCode()
        }
    }
}
