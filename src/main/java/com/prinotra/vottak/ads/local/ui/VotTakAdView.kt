/*
 * Shows one ad in a Hilt-injected FrameLayout that inflates its layout on construction. submitData
 * binds the headline, body and call-to-action text, prepares and attaches a video player through a
 * lazily built ExoPlayerHelper, and loads a preview image and app icon with Glide. It then reports
 * an impression. The preview stays until the player signals ready, and a play icon is shown while
 * playback is paused. After submitData, callers drive playback with play, detach and destroy.
 */
package com.prinotra.vottak.ads.local.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.prinotra.vottak.ads.local.R
import com.prinotra.vottak.ads.local.domain.event.VotTakAdEventRepository
import com.prinotra.vottak.ads.local.domain.event.VotTakAdEventType
import com.prinotra.vottak.ads.local.ui.data.VotTakAd
import com.prinotra.vottak.ui.kit.extentions.dpToPx
import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import com.prinotra.vottak.video.player.event.domain.IPlayerEventInteractor
import com.prinotra.vottak.video.player.helper.v1.ExoPlayerHelper

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(FrameLayout::class)
class VotTakAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : Hilt_VotTakAdView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var iPlayerEventInteractor: IPlayerEventInteractor

    @Inject
    lateinit var userSettingsRepository: UserSettingsRepository

    @Inject
    lateinit var votTakAdEventRepository: VotTakAdEventRepository

    /**
     * Lazy, so building the view never touches iPlayerEventInteractor; its first use is in
     * submitData, after injection has filled the lateinit field.
     */
    private val exoPlayerHelper: ExoPlayerHelper by lazy {
        ExoPlayerHelper(iPlayerEventInteractor)
    }

    init {
        // Inflating here attaches the children to this view, which every later findViewById call
        // relies on.
        initView()
    }

    /**
     * Each call initialises and prepares the player again and sends another impression, so binding
     * twice reports two impressions.
     */
    fun submitData(votTakAd: VotTakAd) {
        findViewById<TextView>(R.id.text_view_head_line).text = votTakAd.votTakAdData.headLine
        findViewById<TextView>(R.id.text_view_body).text = votTakAd.votTakAdData.body

        val buttonLink = findViewById<Button>(R.id.button_click_link)
        buttonLink.text = votTakAd.votTakAdData.callToAction
        // Runs on every tap, so repeated taps report repeated clicks. The browser is started
        // before the listener and the event repository hear of it, and this order holds even when
        // no activity can open the URL.
        buttonLink.setOnClickListener {
            startBrowser(votTakAd.votTakAdData.clickUrl)
            votTakAd.votTakAdListener.onAdClicked()
            votTakAdEventRepository.sendEvent(votTakAd, VotTakAdEventType.AD_CLICK)
        }

        setupButtonLayoutParams(buttonLink)

        exoPlayerHelper.apply {
            initPlayer(context)
            preparePlayer(
                context = context,
                url = votTakAd.votTakAdData.videoUrl,
                videoId = votTakAd.votTakAdData.videoId,
                returnParam = null
            )
            // Attached only after prepare, so the StyledPlayerView gets a player that already has
            // its media.
            attachPlayer(findViewById<StyledPlayerView>(R.id.styled_player_view))
        }

        initPreloading(votTakAd.votTakAdData.imageUrl)
        initPlayPause()
        initAppIcon(votTakAd.votTakAdData.appIconUrl)

        // The impression is reported as soon as the data is bound, before any frame has played.
        votTakAd.votTakAdListener.onAdImpression()
        votTakAdEventRepository.sendEvent(votTakAd, VotTakAdEventType.IMPRESSION)
    }

    private fun initAppIcon(appIconUrl: String) {
        Glide.with(context)
            .load(appIconUrl)
            .into(findViewById<ImageView>(R.id.imageViewUser))
    }

    fun play() {
        exoPlayerHelper.runPlayer()
    }

    fun detach() {
        exoPlayerHelper.detachPlayer()
    }

    fun destroy() {
        exoPlayerHelper.releasePlayer()
    }

    /**
     * Re-applies only the button's 10 dp bottom margin; the text, icons and player are left
     * untouched.
     */
    fun refresh() {
        val buttonLink = findViewById<Button>(R.id.button_click_link)
        setupButtonLayoutParams(buttonLink)
    }

    private fun initView() {
        (context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater).inflate(
            R.layout.view_vottak_ad,
            this
        )
    }

    /**
     * Builds an ACTION_VIEW intent for the URL. If the resolved default activity belongs to a real
     * app, the intent is pinned to that package. If it belongs to the "android" system package,
     * which is the case when the choice is left to the system, or if nothing resolves, the intent
     * is left unpinned.
     */
    private fun startBrowser(clickUrl: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl))
        // Target the default handler directly unless only the system chooser resolves
        val info = context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        if (info != null) {
            val name = info.activityInfo.packageName
            if (name != "android") intent.setPackage(name)
        }

        // A missing handler is swallowed, so the tap opens nothing but the click is still reported
        // by the caller.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            return
        }
    }

    private fun initPreloading(firstFrameUrl: String) {
        val imagePreview = findViewById<ImageView>(R.id.image_view_preview).apply {
            visibility = VISIBLE
        }

        Glide.with(context)
            .load(firstFrameUrl)
            .into(imagePreview)

        // The preview image covers the player until its first ready signal, then it is hidden.
        exoPlayerHelper.setPlayerReadyEvent {
            imagePreview.visibility = GONE
        }
    }

    private fun initPlayPause() {
        // The play icon starts hidden and is shown only while playback is paused.
        val button = findViewById<ImageView>(R.id.image_view_play).apply {
            visibility = GONE
        }

        findViewById<View>(R.id.styled_player_view).setOnClickListener {
            // Toggling first and then reading isPlaying keeps the icon in step with the new state.
            // The play-change callback below also sets it when playback changes without a tap.
            exoPlayerHelper.togglePlay()
            if (exoPlayerHelper.isPlaying()) {
                button.visibility = GONE
            } else {
                button.visibility = VISIBLE
            }
        }

        exoPlayerHelper.setPlayerPlayChangeEvent { isPlaying ->
            button.visibility = if (isPlaying) GONE else VISIBLE
        }
    }

    private fun setupButtonLayoutParams(button: Button) {
        // The cast throws ClassCastException unless the button's parent is a ConstraintLayout.
        // Reassigning layoutParams makes the view lay out again with 10 dp converted to pixels.
        val layoutParams: ConstraintLayout.LayoutParams =
            button.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin = dpToPx(10)
        button.layoutParams = layoutParams
    }
}
