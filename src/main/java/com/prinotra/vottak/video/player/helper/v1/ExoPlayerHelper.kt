/*
 * Wraps one ExoPlayer instance for a single looping video and reports its lifecycle to an optional
 * event interactor. Calls are expected in the order initPlayer, preparePlayer, attachPlayer, then
 * runPlayer or togglePlay, and finally detachPlayer or releasePlayer. Every player access is a
 * safe call, so any method used before initPlayer or after releasePlayer does nothing. The
 * internal listener turns player callbacks into the two settable lambdas, a resize-mode change on
 * the attached view, and replay reports. videoId and returnParam are stored by preparePlayer and
 * passed with each start, skip and replay report.
 */
package com.prinotra.vottak.video.player.helper.v1

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.prinotra.vottak.video.player.error_handling.v1.LoadErrorHandlingPolicy
import com.prinotra.vottak.video.player.event.domain.IPlayerEventInteractor
import com.prinotra.vottak.video.player.listener.v1.VideoPlayerListener

open class ExoPlayerHelper(
    private val playerEventInteractor: IPlayerEventInteractor? = null
) {

    private var playerReadyEvent: (() -> Unit)? = null

    private var playerPlayChangeEvent: ((isPlaying: Boolean) -> Unit)? = null

    private var playerView: StyledPlayerView? = null

    private var player: ExoPlayer? = null

    /**
     * Stays null until preparePlayer runs, so reports sent before that carry null ids.
     */
    private var videoId: String? = null

    private var returnParam: String? = null

    /**
     * Registered in preparePlayer and removed in releasePlayer, so callbacks arrive only while
     * media is prepared.
     */
    private val playerListener = object : VideoPlayerListener() {
        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_READY) {
                playerReadyEvent?.invoke()
            }
        }

        override fun changeResizeMode(resizeMode: Int) {
            playerView?.resizeMode = resizeMode
        }

        // Fires on each media item transition whatever the reason, including loop restarts under
        // REPEAT_MODE_ALL, and each one is reported as a replay.
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            playerEventInteractor?.playerStateReplay(videoId, returnParam)
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            playerPlayChangeEvent?.invoke(isPlaying)
        }
    }

    fun getPlayerReadyEvent(): (() -> Unit)? = playerReadyEvent

    fun setPlayerReadyEvent(
        playerReadyEvent: (() -> Unit)?
    ) {
        this.playerReadyEvent = playerReadyEvent
    }

    fun getPlayerPlayChangeEvent(): ((isPlaying: Boolean) -> Unit)? = playerPlayChangeEvent

    fun setPlayerPlayChangeEvent(
        playerPlayChangeEvent: ((isPlaying: Boolean) -> Unit)?
    ) {
        this.playerPlayChangeEvent = playerPlayChangeEvent
    }

    fun initPlayer(
        context: Context
    ) {
        // Buffer values in ms are min 2000, max 2000, 500 before first playback and 1000 after a
        // rebuffer, which keeps a short fixed window of media in memory.
        player = ExoPlayer
            .Builder(context)
            .setTrackSelector(DefaultTrackSelector(context))
            .setLoadControl(
                DefaultLoadControl
                    .Builder()
                    .setBufferDurationsMs(
                        2000,
                        2000,
                        500,
                        1000
                    )
                    .setPrioritizeTimeOverSizeThresholds(true)
                    .setAllocator(DefaultAllocator(true, 16))
                    .build()
            )
            .build()
        player?.volume = 1f
        // Loops the single item, which is what makes onMediaItemTransition fire on each replay.
        player?.repeatMode = Player.REPEAT_MODE_ALL
        // The player starts paused after prepare, and playback begins only through runPlayer or
        // togglePlay.
        player?.playWhenReady = false
    }

    fun preparePlayer(
        context: Context,
        url: String,
        videoId: String,
        returnParam: String?,
    ) {
        val uri = try {
            Uri.parse(url)
        } catch (e: Exception) {
            player?.release()
            return
        }
        val mediaItem = MediaItem.fromUri(uri)
        val dataSourceFactory = DefaultDataSource.Factory(context)
        val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)
            .setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy())
        // The media is set on a player built by initPlayer; if initPlayer has not run, nothing is
        // prepared but the ids are still stored.
        player?.setMediaSource(mediaSourceFactory.createMediaSource(mediaItem))
        player?.prepare()
        player?.addListener(playerListener)
        this.videoId = videoId
        this.returnParam = returnParam
    }

    fun attachPlayer(
        exoPlayerView: StyledPlayerView
    ) {
        exoPlayerView.player = player
        playerView = exoPlayerView
    }

    fun runPlayer() {
        player?.play()
        playerEventInteractor?.playerStateStart(videoId, returnParam)
    }

    fun detachPlayer() {
        player?.pause()
        // Reports the position at the moment of pausing, or 0 when no player exists.
        playerEventInteractor?.playerStateSkip(videoId, player?.currentPosition ?: 0, returnParam)
    }

    fun releasePlayer() {
        // The listener is removed before stop so the state changes caused by stopping do not reach
        // the callbacks.
        player?.removeListener(playerListener)
        player?.stop()
        player?.release()
        player = null
        // Clears the view's reference so it does not keep the released player.
        playerView?.player = null
        playerView = null
    }

    fun togglePlay() {
        // Decides on play intent rather than actual playback, so a buffering player is paused.
        if (player?.playWhenReady == true) {
            player?.pause()
        } else {
            player?.play()
        }
    }

    fun muteAudio() {
        player?.volume = 0f
    }

    /**
     * Returns play intent, so it is true while buffering and false after release.
     */
    fun isPlaying(): Boolean = player?.playWhenReady == true

    fun getCurrentPlayerPosition(): Long = player?.currentPosition ?: 0L
}
