package com.prinotra.vottak.video.player.event.domain

/**
 * Playback events of a video: [returnParam] is what the server gave with the page the video came
 * from.
 */
interface IPlayerEventInteractor {
    fun playerStateStart(videoId: String?, returnParam: String?)

    fun playerStateSkip(videoId: String?, position: Long, returnParam: String?)

    fun playerStateReplay(videoId: String?, returnParam: String?)
}
