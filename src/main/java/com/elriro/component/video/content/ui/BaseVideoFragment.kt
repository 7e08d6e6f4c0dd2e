/*
 * Base fragment for a video feed: a RecyclerView whose grid layout manager switches span count
 * between a paged linear mode and a grid mode, plays the video at the settled position, and sends
 * item clicks (rating, comments, share, follow, paywall, categories, streams) to navigators,
 * activity view models and abstract hooks. Hilt entry points fill the dependencies in onAttach,
 * the recycler is built in onViewCreated, EventBus is registered only between onStart and onStop,
 * and players are paused in onPause and destroyed in onDestroyView. The scroll listener starts
 * playback and calls positionChanged, which reports the current item to both main screen view
 * models and to onPositionChanged. Subclasses push new lists through updateList, userBlocked and
 * pushInserted.
 */
package com.elriro.component.video.content.ui

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.prinotra.vottak.events.auth.OnLoginEvent
import com.prinotra.vottak.events.author.UserBlocked
import com.prinotra.vottak.ui.kit.extentions.addWindowInsetListener
import com.prinotra.vottak.ui.kit.fragment.base.BaseFragment
import com.prinotra.vottak.user.settings.di.UserSettingEntryPoint
import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import com.prinotra.vottak.video.player.event.di.PlayerEventEntryPoint
import com.prinotra.vottak.video.player.event.domain.IPlayerEventInteractor
import com.elriro.component.notification_explain.di.NotificationRequestManagerEntryPoint
import com.elriro.component.notification_explain.ui.NotificationRequestManager
import com.elriro.component.profile.author_lite.domain.AuthorLiteData
import com.elriro.component.restriction.ui.viewmodel.RestrictionViewModel
import com.elriro.component.video.content.domain.params.VideoData
import com.elriro.component.video.content.domain.params.VideoItem
import com.elriro.component.video.content.ui.adapter.VideosDiffCallBack
import com.elriro.component.video.content.ui.adapter.recyclerView.VideosRecyclerData
import com.elriro.component.video.content.ui.adapter.recyclerView.VideosRecyclerViewAdapter
import com.elriro.component.video.content.ui.data.RateUIData
import com.elriro.component.video.content.ui.databinding.FragmentVideosBinding
import com.elriro.component.video.content.ui.interactor.ChangeLayoutModeInteractor
import com.elriro.component.video.content.ui.util.LayoutMode
import com.elriro.component.video.download.data.DownloadVideoStartResult
import com.elriro.component.video.download.ui.DownloadVideoViewModel
import com.elriro.component.video.rate.domain.params.RatingEnum
import com.elriro.component.video.rate.ui.RatingAnimation
import com.elriro.core.permission.manager.PermissionManager
import com.elriro.main_screen.MainScreenViewModel
import com.elriro.main_screen.v2.MainScreenViewModelV2
import com.elriro.main_screen.v2.params.StatusBarColor
import com.elriro.navigator.auth.AuthNavigator
import com.elriro.navigator.auth.AuthNavigatorEntryPoint
import com.elriro.navigator.comment.CommentManagerEntryPoint
import com.elriro.navigator.comment.ICommentManager
import com.elriro.navigator.paywall.PaywallNavigator
import com.elriro.navigator.paywall.PaywallNavigatorEntryPoint
import com.elriro.navigator.share.ShareNavigator
import com.elriro.navigator.share.ShareNavigatorEntryPoint
import com.elriro.navigator.streaming.StreamingNavigator
import com.elriro.navigator.streaming.StreamingNavigatorEntryPoint
import com.elriro.profile.ui.user.UserProfileViewModel
import com.elriro.uiKit.common.rootFragment
import com.elriro.uiKit.common.showMessage
import com.elriro.uiKit.common.vibratePhone
import component.ads.implement.di.InterPageAdEntryPoint
import component.ads.implement.ui.inter_page.InterPageAdManager
import dagger.hilt.android.EntryPointAccessors
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Subclasses supply data and react to clicks through the abstract members. This class owns the
 * adapter, layout manager, snap helper and scroll listener, and binds them to the view lifecycle.
 */
abstract class BaseVideoFragment : BaseFragment<FragmentVideosBinding>() {

    /**
     * The activityViewModels instances are shared with every fragment of the host activity.
     * downloadVideoViewModel is scoped to this fragment only.
     */
    private val mainScreenViewModel: MainScreenViewModel by activityViewModels()
    private val mainScreenViewModelV2: MainScreenViewModelV2 by activityViewModels()
    private val userProfileViewModel: UserProfileViewModel by activityViewModels()
    private val restrictionVideoViewModel: RestrictionViewModel by activityViewModels()
    private val downloadVideoViewModel: DownloadVideoViewModel by viewModels()

    /**
     * Every lateinit dependency below is assigned in onAttach, so reading one before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var streamingNavigator: StreamingNavigator
    private lateinit var paywallNavigator: PaywallNavigator
    internal lateinit var authNavigator: AuthNavigator

    private lateinit var iPlayerEventInteractor: IPlayerEventInteractor
    private lateinit var commentManager: ICommentManager
    private lateinit var shareNavigator: ShareNavigator
    private lateinit var userSettingsRepository: UserSettingsRepository
    private lateinit var notificationRequestManager: NotificationRequestManager
    private lateinit var interPageAdManager: InterPageAdManager

    /**
     * Created in initRecycler and cleared in onDestroyView. Every use goes through ?., so a
     * callback that arrives after the view is gone does nothing.
     */
    private var videosAdapter: VideosRecyclerViewAdapter? = null
    private var layoutManager: GridLayoutManager? = null
    /**
     * Checked by the onCategoryClicked lambda. A subclass can set it to false so category taps are
     * ignored.
     */
    open var canOpenCategory: Boolean = true
    /**
     * The strong reference keeps the manager reachable, so permissionManager.get() does not return
     * null while the fragment instance exists.
     */
    private val heldPermissionManager = PermissionManager()
    internal val permissionManager = WeakReference(heldPermissionManager)
    /**
     * A single helper instance is attached in linear mode and detached in grid mode.
     */
    private var pagerSnapHelper: PagerSnapHelper = PagerSnapHelper()
    /**
     * Holds the current LayoutMode, which onPositionChanged and positionChanged read.
     * initLayoutMode registers the callback that applies each change.
     */
    private val changeLayoutModeInteractor = ChangeLayoutModeInteractor()
    private val ratingAnimation = RatingAnimation()

    /**
     * The notification manager hears about the like only when the video's rating is not already 1.
     * The profile view model and the subclass hook are notified on every tap.
     */
    private val rateVideoClick = { data: RateUIData ->
        if (data.videoData.rating != 1) notificationRequestManager.onVideoLiked(requireActivity())
        userProfileViewModel.onUserLike(data.videoData)
        onRateClicked(data)
    }

    private val commentClick = { data: VideoData ->
        openCommentDialog(null, data.videoId)
    }

    /**
     * The download callback takes directLink from the captured VideoData rather than from the
     * dialog's arguments. It passes the weakly held permission manager, which may be null only
     * once the fragment itself is unreachable.
     */
    private val shareVideoClick = { data: VideoData ->
        shareNavigator.openShareDialog(
            fragment = this,
            videoData = data,
            onStartVideoDownloadClicked = { url, videoId, authorIsCurrentUser ->
                downloadVideoWithPermissionCheck(
                    permissionManager = permissionManager.get(),
                    url = url,
                    videoId = videoId,
                    directLink = data.directLink,
                    authorIsCurrentUser = authorIsCurrentUser
                )
            },
            showLogInDialog = { authNavigator.toAuthBottomSheetFragment(this) }
        )
    }

    /**
     * Both main screen view model versions receive the avatar tap.
     */
    private val authorAvatarClick = {
        mainScreenViewModel.onAvatarClicked()
        mainScreenViewModelV2.onAvatarClicked()
    }

    private val playerReady = { position: Int -> onPlayerStartPlaying(position) }
    /**
     * Inside the lambda, the call resolves to the abstract member function rather than this
     * property's invoke, so it does not recurse. The same holds for onCollectionClicked below.
     */
    private val onCategoryClicked = { categoryId: Long ->
        if (canOpenCategory) {
            onCategoryClicked(categoryId = categoryId)
        }
    }

    private val onCollectionClicked = { collectionId: Long -> onCollectionClicked(collectionId) }

    private val hashTagClicked = { hashTag: String -> onHashTagClicked(hashTag = hashTag) }
    /**
     * Only forwards the mode to the interactor. The toggle callback set in initLayoutMode then
     * relayouts the list.
     */
    private val changeLayoutModeClicked = { layoutMode: LayoutMode ->
        changeLayoutModeInteractor.changeLayoutMode(layoutMode)
    }

    private val paywallAnimClicked = {
        paywallNavigator.toPaywallFragment(this)
    }

    private val premiumIconClicked = { authorData: AuthorLiteData ->
        paywallNavigator.toPaywallFragment(this, authorData)
    }

    /**
     * Following requires an authorized user; otherwise the auth bottom sheet opens. On failure a
     * generic error message is shown, and the author passed to onError is ignored.
     */
    private val onFollowClicked = { authorLiteData: AuthorLiteData ->
        if (userSettingsRepository.isAuthorized()) {
            changeFollowingStatus(authorLiteData) {
                showMessage(resources.getString(R.string.error))
            }
        } else {
            authNavigator.toAuthBottomSheetFragment(this)
        }
    }

    private val onStreamClicked = {
        streamingNavigator.toLiveFeedFragment(this)
    }

    /**
     * Playback and position reporting run on two triggers: a zero-delta onScrolled after a layout,
     * and the idle state after a scroll.
     */
    private val rvListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Zero deltas are reported after a layout pass rather than a user scroll
            if (dx == 0 && dy == 0) {
                // While an inter-page ad is shown, playback is not started, but the position is
                // still reported.
                if (!interPageAdManager.isAdBeingShown) {
                    initPlayVideo(recyclerView)
                }
                positionChanged()
                // Pending arguments on the root fragment request opening the comments of the current video
                rootFragment.arguments?.apply {
                    currentVideoItem?.toVideoData()?.videoId?.also {
                        openCommentDialog(this, it)
                    }
                    rootFragment.arguments = null
                }
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Dragging and settling states are ignored. Only the idle state starts playback.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // A swipe settles in the snap helper's smooth scroll with no layout pass after it.
                if (!interPageAdManager.isAdBeingShown) initPlayVideo(recyclerView)
                positionChanged()
            }
        }
    }

    /**
     * Reports only beyond the first item and only in linear mode. Position 0, or any position in
     * grid mode, is skipped.
     */
    open fun onPositionChanged(position: Int) {
        if (position > 0 && changeLayoutModeInteractor.currentLayoutMode is LayoutMode.Linear) {
            notificationRequestManager.onPositionInFeedChanged(requireActivity(), position)
        }
    }

    /**
     * Every dependency is resolved before super.onAttach and before onViewCreated, because
     * initRecycler passes iPlayerEventInteractor and the click lambdas that use these fields.
     */
    override fun onAttach(context: Context) {
        iPlayerEventInteractor = EntryPointAccessors
            .fromFragment(
                this,
                PlayerEventEntryPoint::class.java
            ).defaultPlayerEvent
        userSettingsRepository = EntryPointAccessors
            .fromApplication(
                context,
                UserSettingEntryPoint::class.java
            ).userSettings
        commentManager = EntryPointAccessors
            .fromFragment(
                this,
                CommentManagerEntryPoint::class.java
            ).commentManager
        authNavigator = EntryPointAccessors
            .fromFragment(this, AuthNavigatorEntryPoint::class.java).authNavigator
        shareNavigator = EntryPointAccessors
            .fromFragment(this, ShareNavigatorEntryPoint::class.java).shareNavigator
        paywallNavigator = EntryPointAccessors
            .fromFragment(this, PaywallNavigatorEntryPoint::class.java).paywallNavigator
        streamingNavigator = EntryPointAccessors
            .fromFragment(this, StreamingNavigatorEntryPoint::class.java).streamingNavigator
        notificationRequestManager = EntryPointAccessors
            .fromFragment(this, NotificationRequestManagerEntryPoint::class.java)
            .notificationRequestManager
        interPageAdManager = EntryPointAccessors
            .fromApplication(
                context,
                InterPageAdEntryPoint::class.java
            ).interPageAdManager

        permissionManager.get()?.attachToFragment(this)
        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws if the same subscriber registers twice, so registration is paired with
        // the unregister in onStop. Subscribers therefore fire only while the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        // Restarts the visible video that onPause paused.
        initPlayVideo(binding.recyclerViewVideos)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The recycler must exist before initLayoutMode. The toggle callback reconfigures the
        // adapter and layout manager that initRecycler creates.
        initRecycler()
        initLayoutMode()
        with(binding) {
            ratingAnimation.init(
                activity = requireActivity(),
                lottieLike = lottieLike,
                lottieDislike = lottieDislike
            )
        }

        // Collection is tied to the view lifecycle and restarts each time the view reaches
        // STARTED, so a stopped fragment shows no toast.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    downloadVideoViewModel.downloadStartResult.collect {
                        // A successful download of another author's video is reported to the
                        // restriction view model. Downloads of the user's own videos are not
                        // counted.
                        if (it is DownloadVideoStartResult.Success) {
                            if (!it.authorIsCurrentUser) {
                                restrictionVideoViewModel.onVideoDownloaded()
                            }
                        } else if (it is DownloadVideoStartResult.Error) {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.error),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // binding is still valid in onPause, because the view is only destroyed later.
        videosAdapter?.pauseVideos(binding.recyclerViewVideos)
    }

    override fun onDestroyView() {
        // The scroll listener is removed before the players are destroyed, so no late scroll
        // callback can try to play a released video. The adapter and layout manager are nulled so
        // nothing outlives the view; an empty list drops a diff still running, whose callback
        // would touch the binding.
        binding.recyclerViewVideos.removeOnScrollListener(rvListener)
        detachSnapHelper()
        videosAdapter?.submitList(null)
        videosAdapter?.destroyAllVideos()
        binding.recyclerViewVideos.removeAllViews()
        videosAdapter = null
        layoutManager = null
        // Pairs with ratingAnimation.init in onViewCreated, which holds the Lottie views of this
        // binding.
        ratingAnimation.destroy()
        super.onDestroyView()
    }

    /**
     * onError receives the author whose follow change failed. The base click handler only shows an
     * error message.
     */
    abstract fun changeFollowingStatus(
        author: AuthorLiteData,
        onError: (AuthorLiteData) -> Unit
    )

    abstract fun onCollectionClicked(collectionId: Long)

    abstract fun onRateClicked(rateUIData: RateUIData)

    abstract fun onUserBlocked(userId: Long)

    abstract fun onVideoCommentCountChanged(videoId: String, count: Long)

    /**
     * Read by the scroll listener to find the video whose comments a pending root argument asks to
     * open.
     */
    abstract val currentVideoItem: VideoItem?

    abstract fun setupScrollPosition()


    /**
     * After login, the visible items are rebound. The event's contents are not used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: OnLoginEvent?) {
        videosAdapter?.refreshVisibleItems(binding.recyclerViewVideos)
    }

    /**
     * An overload of the abstract onUserBlocked(userId). A null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserBlocked(event: UserBlocked?) {
        event?.let {
            onUserBlocked(userId = it.id)
        }
    }

    /**
     * Plays the like or dislike Lottie animation at the touch point and vibrates.
     */
    fun showRatingAnimation(enum: RatingEnum, event: MotionEvent?) {
        ratingAnimation.showAnimation(enum, event)
        vibratePhone()
    }

    abstract fun onCategoryClicked(categoryId: Long)

    abstract fun onHashTagClicked(hashTag: String)

    open fun onPlayerStartPlaying(position: Int) {}

    open fun onListUpdated() {}

    fun onStoragePermissionDenied() {
        // Returns silently when the fragment is detached, which makes the requireContext call
        // below non-throwing.
        if (context == null) return
        val message = requireContext().getString(R.string.error_storage_permissions)
        showMessage(message)
    }

    fun downloadVideo(url: String, videoId: String, directLink: String?, authorIsCurrentUser: Boolean) {
        // Results come back through downloadStartResult, which onViewCreated collects.
        downloadVideoViewModel.downloadVideo(url, videoId, directLink, authorIsCurrentUser)
    }

    /**
     * Jumps without animation and calls onPositionChanged directly. Unlike positionChanged, it
     * does not notify the main screen view models.
     */
    fun scrollToPosition(position: Int) {
        binding.recyclerViewVideos.scrollToPosition(position)
        onPositionChanged(position)
    }

    /**
     * The block runs after the diff is committed. The progress bar is visible only for a non-null
     * empty list: emptyList shows it, null hides it. The function returns null when there is no
     * adapter.
     */
    fun updateList(list: List<VideoItem>?) = videosAdapter?.submitList(list) {
        binding.apply {
            progressBar.isVisible = list?.isEmpty() == true
            onListUpdated()
            videosAdapter?.refreshAllAttachedViewHolders()
        }
    }

    /**
     * Removing a blocked author's videos can change which item is visible, so the position is
     * reported again after the commit.
     */
    fun userBlocked(list: List<VideoItem>?) {
        videosAdapter?.submitList(list) {
            positionChanged()
            onListUpdated()
        }
    }

    /**
     * positionChanged runs right after the smooth scroll starts, so it can report the pre-scroll
     * item. The scroll listener reports again once the scroll settles at idle.
     */
    fun pushInserted(list: List<VideoItem>, position: Int) {
        mainScreenViewModel.returnToVideoScreen()
        videosAdapter?.submitList(list) {
            binding.recyclerViewVideos.smoothScrollToPosition(position)
            positionChanged()
            onListUpdated()
        }
    }

    private fun initRecycler() {
        val context = requireContext()
        // The initial span count follows the interactor's current mode, so a recreated view keeps
        // the mode the user last chose.
        val spanCount = changeLayoutModeInteractor.currentLayoutMode.getSpanCount(context)
        layoutManager = GridLayoutManager(
            context,
            spanCount
        )
        val diffCallBack = VideosDiffCallBack()
        val recyclerViewData = VideosRecyclerData(
            playerEventInteractor = iPlayerEventInteractor,
            shareVideoClick = shareVideoClick,
            rateVideoClick = rateVideoClick,
            commentClick = commentClick,
            authorAvatarClick = authorAvatarClick,
            playerReady = playerReady,
            onCategoryClicked = onCategoryClicked,
            hashTagClicked = hashTagClicked,
            changeToGridClicked = {
                changeLayoutModeClicked(
                    LayoutMode.Grid(
                        requestedPosition = videosAdapter?.getVisibleItem() ?: 0
                    )
                )
            },
            gridItemClicked = { position ->
                changeLayoutModeClicked(
                    LayoutMode.Linear(
                        requestedPosition = position
                    )
                )
            },
            onCollectionClicked = onCollectionClicked,
            premiumPromoAnimClicked = paywallAnimClicked,
            followClicked = onFollowClicked,
            premiumIconClicked = premiumIconClicked,
            streamClicked = onStreamClicked
        )
        videosAdapter = VideosRecyclerViewAdapter(
            diffCallBack = diffCallBack,
            recyclerViewData = recyclerViewData
        )
        binding.recyclerViewVideos.apply {
            adapter = videosAdapter
            layoutManager = this@BaseVideoFragment.layoutManager
        }

        // The listener is added last, after setupScrollPosition. The first layout's zero-delta
        // onScrolled then plays the item at the restored position.
        attachSnapHelper()
        setupScrollPosition()
        binding.recyclerViewVideos.addOnScrollListener(rvListener)
    }

    private fun attachSnapHelper() {
        // Attaching to the RecyclerView it is already attached to is a no-op, so repeated linear
        // toggles are harmless.
        pagerSnapHelper.attachToRecyclerView(binding.recyclerViewVideos)
    }

    private fun detachSnapHelper() {
        pagerSnapHelper.attachToRecyclerView(null)
    }

    /**
     * All logic for which video plays is in the adapter. The RecyclerView is passed so it can find
     * the visible holder.
     */
    private fun initPlayVideo(recyclerView: RecyclerView) {
        videosAdapter?.playVideo(recyclerView)
    }

    /**
     * Example: with requestedPosition null and no fully visible item mid-scroll,
     * findFirstCompletelyVisibleItemPosition returns -1, so position 0 is used. With 3 items and
     * position 5, the view models are skipped, but onPositionChanged still receives 5.
     */
    fun positionChanged(requestedPosition: Int? = null) {
        lifecycleScope.launch {
            val currentPosition = requestedPosition ?: layoutManager?.run {
                findFirstCompletelyVisibleItemPosition()
            }?.takeIf { it != -1 } ?: 0
            videosAdapter?.run {
                if (currentList.size > currentPosition) {
                    val item = currentList[currentPosition]
                    val isAdItem = item.isAdItem
                    mainScreenViewModel.onVideoItemChanged(
                        isAdItem = isAdItem,
                        author = item.getAuthorData()?.username
                    )
                    // True only for a non-ad item in linear mode. Ads and grid mode both pass
                    // false.
                    mainScreenViewModelV2.disableScroll(
                        !isAdItem && (changeLayoutModeInteractor.currentLayoutMode is LayoutMode.Linear)
                    )
                }
            }
            onPositionChanged(currentPosition)
        }
    }

    private fun openCommentDialog(arguments: Bundle?, videoId: String) {
        // The callback forwards the id supplied by the dialog, not the captured videoId.
        commentManager.openCommentDialog(
            bundle = arguments,
            supportFragmentManager = parentFragmentManager,
            videoId = videoId
        ) { commentCount, id ->
            onVideoCommentCountChanged(videoId = id, count = commentCount)
        }
        // Clears this fragment's arguments. The scroll listener clears the root fragment's
        // arguments separately.
        this.arguments = null
    }

    private fun initLayoutMode() {
        // Example: Grid(requestedPosition = 7) detaches the snap helper, sets the black status bar
        // and disableScroll(false), scrolls to 7, and then positionChanged(7) sends false again
        // because the mode is grid.
        changeLayoutModeInteractor.setOnToggleLayoutMode { layoutMode ->
            videosAdapter?.setVideosLayoutMode(mode = layoutMode)
            layoutManager?.spanCount = layoutMode.getSpanCount(requireContext())
            binding.changeToLinearModeBtn.isGone =
                layoutMode is LayoutMode.Linear
            binding.recyclerViewVideos.apply {
                layoutManager = this.layoutManager
                addWindowInsetListener(layoutMode.shouldApplyTopWindowInset)
                requestApplyInsets()
                if (layoutMode is LayoutMode.Linear) {
                    // In linear mode the snap helper is attached on a later main-thread pass
                    // instead of immediately.
                    post {
                        attachSnapHelper()
                    }
                    mainScreenViewModelV2.changeStatusBarColor(
                        StatusBarColor.TRANSPARENT
                    )
                } else if (layoutMode is LayoutMode.Grid) {
                    detachSnapHelper()
                    mainScreenViewModelV2.changeStatusBarColor(
                        StatusBarColor.BLACK
                    )
                    mainScreenViewModelV2.disableScroll(false)
                }
            }
            // onPositionChanged runs twice per toggle: once from scrollToPosition and once from
            // positionChanged.
            scrollToPosition(layoutMode.requestedPosition)
            positionChanged(layoutMode.requestedPosition)
        }
        // The button is hidden in linear mode, so this only fires from grid mode. It opens the
        // feed at the visible item, or 0 if there is none.
        binding.changeToLinearModeBtn.setOnClickListener {
            val changeToFeedModeClicked: (Int) -> Unit = { position ->
                changeLayoutModeClicked(
                    LayoutMode.Linear(
                        requestedPosition = position
                    )
                )
            }
            changeToFeedModeClicked(videosAdapter?.getVisibleItem() ?: 0)
        }
    }
}
