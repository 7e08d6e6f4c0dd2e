/*
 * Feed adapter that chooses a holder per item and layout mode, and manages the players inside
 * video holders. In grid mode every item uses the grid tile; in linear mode the item kind decides
 * between video, stream, AdMob and AppLovin holders. Attached holders are tracked in attach order
 * so that playVideo can play the holder at the visible position and pause the rest. A holder
 * pauses when it detaches and releases its player when recycled. destroyAllVideos releases every
 * video holder created so far. Clicks go to callbacks in VideosRecyclerData.
 */
package com.elriro.component.video.content.ui.adapter.recyclerView

import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elriro.component.video.content.domain.params.VideoData
import com.elriro.component.video.content.domain.params.VideoItem
import com.elriro.component.video.content.ui.R
import com.elriro.component.video.content.ui.adapter.VideosDiffCallBack
import com.elriro.component.video.content.ui.data.RateUIData
import com.elriro.component.video.content.ui.databinding.RecyclerItemVideoAdNativeAdmobBinding
import com.elriro.component.video.content.ui.databinding.RecyclerItemVideoAdNativeApplovinBinding
import com.elriro.component.video.content.ui.util.LayoutMode
import com.elriro.component.video.rate.domain.params.RatingClickType
import com.elriro.component.video.rate.domain.params.RatingEnum
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.prinotra.vottak.ads.common.models.NativeAdData
import com.prinotra.vottak.video.player.helper.v1.ExoPlayerHelper

/**
 * The feed's items: in linear mode a page per video (with its player), live stream and native
 * ad; in grid mode a tile per item. Only the video on screen plays.
 */
class VideosRecyclerViewAdapter(
    diffCallBack: VideosDiffCallBack,
    private val recyclerViewData: VideosRecyclerData
) : ListAdapter<VideoItem, RecyclerView.ViewHolder>(diffCallBack) {

    /**
     * Starts in linear mode; only the mode's type is checked here, in getItemViewType and
     * playVideo.
     */
    private var layoutMode: LayoutMode = LayoutMode.Linear(0)
    private var recyclerView: RecyclerView? = null
    /**
     * Holders currently on the window, in attach order; only these are played, paused or rebound.
     */
    private val attachedHolders = linkedSetOf<RecyclerView.ViewHolder>()
    /**
     * Every video holder created, kept even after it detaches, so destroyAllVideos can release all
     * players.
     */
    private val videoHolders = mutableSetOf<VideoViewHolder>()

    /**
     * Kept so that getVisibleItem works without an argument; it is cleared on detach, and
     * getVisibleItem then returns null.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun getItemViewType(position: Int): Int {
        // Grid mode overrides the item kind, so a change of mode has to rebind every row.
        if (layoutMode is LayoutMode.Grid) return TYPE_GRID
        // An AdsBanner with video data is shown as a video page, and one without as an AdMob ad.
        // Any Ads item whose ad is not AppLovin also takes the AdMob type.
        return when (val item = getItem(position)) {
            is VideoItem.Stream -> TYPE_STREAM
            is VideoItem.Ads -> if (item.adsData.ad is NativeAdData.AppLovin) TYPE_APPLOVIN else TYPE_ADMOB
            is VideoItem.AdsBanner -> if (item.videoData != null) TYPE_VIDEO else TYPE_ADMOB
            is VideoItem.Video, is VideoItem.TrustedVideo -> TYPE_VIDEO
        }
    }

    /**
     * TYPE_VIDEO and any unknown type fall through to the video holder, which is recorded in
     * videoHolders so its player can be released later.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_GRID -> GridViewHolder(inflater.inflate(R.layout.recycler_item_video_grid, parent, false))
            TYPE_STREAM -> StreamViewHolder(inflater.inflate(R.layout.recycler_item_stream, parent, false))
            TYPE_ADMOB -> AdmobViewHolder(RecyclerItemVideoAdNativeAdmobBinding.inflate(inflater, parent, false))
            TYPE_APPLOVIN -> AppLovinViewHolder(RecyclerItemVideoAdNativeApplovinBinding.inflate(inflater, parent, false))
            else -> VideoViewHolder(inflater.inflate(R.layout.recycler_item_video, parent, false))
                .also { videoHolders.add(it) }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bind(holder, getItem(position))
    }

    /**
     * A holder given an item it cannot show is left unchanged, for example a video holder given an
     * item with no video data. Only Video items pass a return value to the player.
     */
    private fun bind(holder: RecyclerView.ViewHolder, item: VideoItem) {
        when (holder) {
            is VideoViewHolder -> item.toVideoData()?.let { holder.bind(it, (item as? VideoItem.Video)?.returnParam) }
            is GridViewHolder -> holder.bind(item)
            is StreamViewHolder -> (item as? VideoItem.Stream)?.let { holder.bind(it) }
            is AdmobViewHolder -> holder.bind(item)
            is AppLovinViewHolder -> holder.bind(item)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        attachedHolders.add(holder)
    }

    /**
     * Pausing on detach stops a video that has scrolled off screen from playing; the player is
     * kept until the holder is recycled.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        attachedHolders.remove(holder)
        (holder as? VideoViewHolder)?.pause()
    }

    /**
     * Release also clears videoData, so the next bind of this holder prepares a new player.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? VideoViewHolder)?.release()
    }

    /** Plays the video on screen and pauses the others. */
    fun playVideo(recyclerView: RecyclerView) {
        // Grid tiles have no players.
        if (layoutMode !is LayoutMode.Linear) return
        val position = visiblePosition(recyclerView) ?: return
        // The check uses bindingAdapterPosition. For example, with positions 3 and 4 attached and
        // 4 fully visible, holder 4 plays and holder 3 pauses; non-video holders are skipped.
        attachedHolders.filterIsInstance<VideoViewHolder>().forEach {
            if (it.bindingAdapterPosition == position) it.play() else it.pause()
        }
    }

    /**
     * Only attached holders are paused; detached ones were already paused when they detached.
     */
    fun pauseVideos(recyclerView: RecyclerView) {
        attachedHolders.filterIsInstance<VideoViewHolder>().forEach { it.pause() }
    }

    /**
     * After this the set is empty, so it only holds holders created from now on.
     */
    fun destroyAllVideos() {
        videoHolders.forEach { it.release() }
        videoHolders.clear()
    }

    fun refreshVisibleItems(recyclerView: RecyclerView) {
        refreshAllAttachedViewHolders()
    }

    /** Binds the items on screen again (the diff keeps items whose counts changed). */
    fun refreshAllAttachedViewHolders() {
        // For a video holder showing the same videoId, rebinding refreshes the texts and rating
        // state without preparing the player again.
        attachedHolders.forEach { holder ->
            val position = holder.bindingAdapterPosition
            // A holder being removed reports NO_POSITION, and a position can be past the end of a
            // shorter list; both are skipped so getItem is never called out of range.
            if (position != RecyclerView.NO_POSITION && position < itemCount) {
                bind(holder, getItem(position))
            }
        }
    }

    /**
     * Null when the adapter is not attached, the layout manager is not a LinearLayoutManager, or
     * no row is visible.
     */
    fun getVisibleItem(): Int? = recyclerView?.let { visiblePosition(it) }

    fun setVideosLayoutMode(mode: LayoutMode) {
        // Every view type can change with the mode, so the whole list is rebound instead of
        // diffed.
        layoutMode = mode
        @Suppress("NotifyDataSetChanged")
        notifyDataSetChanged()
    }

    private fun visiblePosition(recyclerView: RecyclerView): Int? {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return null
        // While the list scrolls between two pages, neither may be fully visible; the first partly
        // visible row is then used.
        return layoutManager.findFirstCompletelyVisibleItemPosition()
            .takeIf { it != RecyclerView.NO_POSITION }
            ?: layoutManager.findFirstVisibleItemPosition().takeIf { it != RecyclerView.NO_POSITION }
    }

    /**
     * A full-screen video page: a player plus author, counters and tags, with taps sent to the
     * player or to the callbacks.
     */
    inner class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val playerView: StyledPlayerView = view.findViewById(R.id.playerView)
        private val textViewAvatar: TextView = view.findViewById(R.id.textViewAvatar)
        private val buttonFollow: TextView = view.findViewById(R.id.buttonFollow)
        private val imageViewPremium: ImageView = view.findViewById(R.id.imageViewPremium)
        private val buttonLike: ImageButton = view.findViewById(R.id.buttonLike)
        private val textViewLikes: TextView = view.findViewById(R.id.textViewLikes)
        private val buttonDislike: ImageButton = view.findViewById(R.id.buttonDislike)
        private val textViewComments: TextView = view.findViewById(R.id.textViewComments)
        private val textViewPremiumPromo: TextView = view.findViewById(R.id.textViewPremiumPromo)
        private val textViewAuthor: TextView = view.findViewById(R.id.textViewAuthor)
        private val textViewDescription: TextView = view.findViewById(R.id.textViewDescription)
        private val tagsContainer: LinearLayout = view.findViewById(R.id.tagsContainer)

        /**
         * Created in prepare when the bound video changes and dropped in release; null before the
         * first bind and after recycling.
         */
        private var player: ExoPlayerHelper? = null
        private var videoData: VideoData? = null

        private val gestureDetector = GestureDetector(view.context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true on down lets the detector receive the rest of the gesture, which tap
            // and double-tap detection need.
            override fun onDown(e: MotionEvent): Boolean = true

            // A single tap is confirmed only after the double-tap timeout passes, so a double tap
            // does not also toggle playback.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                player?.togglePlay()
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                // The event is copied with obtain because RateUIData keeps it after the detector's
                // callback returns.
                rate(RatingClickType.DOUBLE_TAP, MotionEvent.obtain(e))
                return true
            }
        })

        init {
            // Every touch on the player goes through the detector, and its return value tells the
            // view whether the touch was consumed.
            playerView.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
            buttonLike.setOnClickListener { rate(RatingClickType.LIKE, null) }
            buttonDislike.setOnClickListener { rate(RatingClickType.DISLIKE, null) }
            view.findViewById<View>(R.id.buttonComment).setOnClickListener { videoData?.let(recyclerViewData.commentClick) }
            view.findViewById<View>(R.id.buttonShare).setOnClickListener { videoData?.let(recyclerViewData.shareVideoClick) }
            view.findViewById<View>(R.id.buttonGrid).setOnClickListener { recyclerViewData.changeToGridClicked() }
            textViewAvatar.setOnClickListener { recyclerViewData.authorAvatarClick() }
            textViewAuthor.setOnClickListener { recyclerViewData.authorAvatarClick() }
            buttonFollow.setOnClickListener { videoData?.let { recyclerViewData.followClicked(it.author) } }
            imageViewPremium.setOnClickListener { videoData?.let { recyclerViewData.premiumIconClicked(it.author) } }
            textViewPremiumPromo.setOnClickListener { recyclerViewData.premiumPromoAnimClicked() }
        }

        fun bind(data: VideoData, returnParam: String?) {
            // The id is compared before videoData is replaced. A new player is prepared only for a
            // different video; binding the same video again keeps playback running and only
            // updates the views.
            if (data.videoId != videoData?.videoId) prepare(data, returnParam)
            videoData = data
            val author = data.author
            // The text avatar is the username's first letter in upper case; an empty name gives
            // empty text.
            textViewAvatar.text = author.username.take(1).uppercase()
            textViewAuthor.text = author.username
            // Follow is hidden for authors the user already follows and for the user's own videos.
            buttonFollow.isVisible = !author.following && !author.isUser
            imageViewPremium.isVisible = author.hasPremium
            textViewLikes.text = data.likes.toString()
            // rating holds a RatingEnum identifier; a value matching neither LIKE nor DISLIKE
            // selects neither button.
            buttonLike.isSelected = data.rating == RatingEnum.LIKE.identifier
            buttonDislike.isSelected = data.rating == RatingEnum.DISLIKE.identifier
            textViewComments.text = data.commentCount.toString()
            textViewDescription.text = data.description
            textViewPremiumPromo.isVisible = data.premiumPromo
            bindTags(data)
        }

        private fun bindTags(data: VideoData) {
            // Cleared first because a reused holder still has the tags of its previous video.
            tagsContainer.removeAllViews()
            // Hashtags are shown with a # but the callback gets the bare tag. Categories and then
            // collections follow in that order.
            data.tagList.forEach { tag -> addTag("#$tag") { recyclerViewData.hashTagClicked(tag) } }
            data.formattedCategories.forEach { category ->
                addTag(category.title) { recyclerViewData.onCategoryClicked(category.id) }
            }
            data.collections.forEach { collection ->
                addTag(collection.title) { recyclerViewData.onCollectionClicked(collection.id) }
            }
        }

        private fun addTag(text: String, onClick: () -> Unit) {
            tagsContainer.addView(
                TextView(itemView.context, null, 0, R.style.FeedText).apply {
                    this.text = text
                    // setPadding takes pixels, so the gap between tags is 16 px and does not scale
                    // with density.
                    setPadding(0, 0, 16, 0)
                    setOnClickListener { onClick() }
                }
            )
        }

        private fun prepare(data: VideoData, returnParam: String?) {
            // The previous player is dropped first, so a holder never keeps two players.
            release()
            val context = itemView.context
            player = ExoPlayerHelper(recyclerViewData.playerEventInteractor).apply {
                initPlayer(context)
                // bindingAdapterPosition is read when the event fires, so it is the holder's
                // position at that moment and may be NO_POSITION.
                setPlayerReadyEvent { recyclerViewData.playerReady(bindingAdapterPosition) }
                preparePlayer(context, data.url, data.videoId, returnParam)
                attachPlayer(playerView)
            }
        }

        private fun rate(clickType: RatingClickType, motionEvent: MotionEvent?) {
            // Nothing happens before the first bind. The current playback position goes with the
            // click, or 0 when there is no player.
            val data = videoData ?: return
            recyclerViewData.rateVideoClick(
                RateUIData(data, clickType, player?.getCurrentPlayerPosition() ?: 0L, motionEvent)
            )
        }

        fun play() {
            // Only an existing player that is not playing is started.
            if (player?.isPlaying() == false) player?.runPlayer()
        }

        fun pause() {
            // detachPlayer is called only while the player is playing.
            if (player?.isPlaying() == true) player?.detachPlayer()
        }

        fun release() {
            player?.releasePlayer()
            player = null
            videoData = null
        }
    }

    inner class GridViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val textViewTitle: TextView = view.findViewById(R.id.textViewGridTitle)
        private val textViewLikes: TextView = view.findViewById(R.id.textViewGridLikes)

        init {
            // The position is read at click time and may be NO_POSITION if the item is being
            // removed.
            view.setOnClickListener { recyclerViewData.gridItemClicked(bindingAdapterPosition) }
        }

        fun bind(item: VideoItem) {
            val data = item.toVideoData()
            // The title is the description, or the author's name when the description is empty or
            // there is no video data. Likes are blank when there is no video data.
            textViewTitle.text = data?.description?.ifEmpty { null } ?: item.getAuthorData()?.username.orEmpty()
            textViewLikes.text = data?.likes?.toString().orEmpty()
        }
    }

    inner class StreamViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val textViewStream: TextView = view.findViewById(R.id.textViewStream)

        init {
            view.setOnClickListener { recyclerViewData.streamClicked() }
        }

        fun bind(item: VideoItem.Stream) {
            // The label is the live string, a space, then the streamer's username.
            textViewStream.text = itemView.context.getString(R.string.feed_live) + " " + item.streamData.authorData.username
        }
    }

    class AdmobViewHolder(private val binding: RecyclerItemVideoAdNativeAdmobBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: VideoItem) {
            // Both Ads and AdsBanner can carry an AdMob ad; any other ad leaves the view as it
            // was.
            val ad = when (item) {
                is VideoItem.Ads -> item.adsData.ad
                is VideoItem.AdsBanner -> item.adsData.ad
                else -> null
            }
            (ad as? NativeAdData.Admob)?.let { binding.root.setNativeAd(it.nativeAd) }
        }
    }

    class AppLovinViewHolder(private val binding: RecyclerItemVideoAdNativeApplovinBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Only Ads items holding an AppLovin ad are shown; anything else is ignored.
         */
        fun bind(item: VideoItem) {
            ((item as? VideoItem.Ads)?.adsData?.ad as? NativeAdData.AppLovin)?.let { binding.root.setNativeAd(it) }
        }
    }

    private companion object {
        /**
         * These values only serve as view types, so they just need to be distinct.
         */
        const val TYPE_VIDEO = 0
        const val TYPE_GRID = 1
        const val TYPE_STREAM = 2
        const val TYPE_ADMOB = 3
        const val TYPE_APPLOVIN = 4
    }
}
