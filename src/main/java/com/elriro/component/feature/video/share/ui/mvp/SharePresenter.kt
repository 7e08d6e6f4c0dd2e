/*
 * Drives a share bottom sheet for one video, taking its input from a serialized args object in the
 * bundle. When a view attaches, it builds the video action list and the list of sharing apps,
 * sizes both adapters to the widest label, then fetches a share link, all inside one coroutine
 * that shows loading first and hides it last. Taps on the adapters call back into this presenter.
 * Sharing uses the fetched link held in `link`, or `args.message` if no link has been stored yet.
 * Share results are reported back through `onAppShared` and `onAppSharedFailed`.
 */
package com.elriro.component.feature.video.share.ui.mvp

import android.content.Context
import android.graphics.Paint
import android.os.Bundle

import com.prinotra.vottak.common.Const
import com.prinotra.vottak.common.batch.domain.BatchEventRepository
import com.prinotra.vottak.common.batch.domain.data.BatchData
import com.prinotra.vottak.common.batch.domain.data.BatchEventType
import com.prinotra.vottak.common.locale.currentLocale
import com.prinotra.vottak.ui.kit.extentions.dpToPx
import com.elriro.R
import com.elriro.common.legacy.data.schemas.UserReportItem
import com.elriro.common.legacy.data.schemas.UserReportTypeItem
import com.elriro.common.legacy.mvp.BasePresenter
import com.elriro.common.legacy.share.SharingApplicationHelper
import com.elriro.common.legacy.share.ShareApplicationItem
import com.elriro.common.legacy.util.ClientSettingsManager
import com.elriro.common.legacy.util.MetricaEventHelper
import com.elriro.component.dictionary.domain.useCases.DictionaryInteractor
import com.elriro.component.feature.actions.data.UserReportType
import com.elriro.component.feature.report.args.ReportBottomSheetDialogArgs
import com.elriro.component.feature.video.share.domain.ShareVideoRepository
import com.elriro.component.feature.video.share.domain.data.VideoLinkParam
import com.elriro.component.feature.video.share.domain.data.VideoLinkResult
import com.elriro.component.feature.video.share.ui.adapters.ShareApplicationsAdapter
import com.elriro.component.feature.video.share.ui.adapters.VideoActionsAdapter
import com.elriro.component.feature.video.share.ui.adapters.models.VideoAction
import com.elriro.component.feature.video.share.ui.args.ShareBottomSheetDialogArgs
import com.elriro.profile.ui.user.UserProfileViewModel

import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class SharePresenter(
  val arguments: Bundle?,
  private val settingsManager: ClientSettingsManager,
  private val dictionaryInteractor: DictionaryInteractor,
  private val batchEventRepository: BatchEventRepository,
  private val context: Context,
  private val shareVideoRepository: ShareVideoRepository,
  val userProfileViewModel: UserProfileViewModel
) : BasePresenter<ShareView>() {
  /**
   * Construction fails with an exception if the bundle is null, lacks "bundle_data_tag", or holds
   * a value of another type, so the presenter never runs without args.
   */
  private val args: ShareBottomSheetDialogArgs =
    arguments?.getSerializable("bundle_data_tag") as? ShareBottomSheetDialogArgs
      ?: throw Exception("ShareBottomSheetDialogArgs is not provided")

  /**
   * Used only to measure label widths, with the resource locale and a 12dp text size.
   */
  private val paint = Paint().apply {
    textLocale = context.resources.currentLocale
    textSize = 12.dpToPx().toFloat()
  }
  /**
   * Both adapters are created once per presenter, and their item callbacks route taps back into
   * the private handlers below.
   */
  private val shareApplicationAdapter = ShareApplicationsAdapter(::onShareClicked)
  private val videoActionsAdapter = VideoActionsAdapter(::onVideoActionClicked)

  /**
   * Stays null until `loadVideoLink` finishes; until then, shares fall back to `args.message`.
   */
  private var link: String? = null

  override fun attachView(view: ShareView?) {
    super.attachView(view)
    // The steps run in sequence, so loading stays visible across both suspending loads and is
    // hidden only after the link is stored.
    presenterScope.launch {
      viewState.showLoading()
      loadVideoActions()
      with(args.videoPageState) {
        // Missing video data is passed to the repository as empty strings rather than skipping the
        // request.
        val url = this?.videoData?.url ?: ""
        val filename = this?.videoData?.filename ?: ""
        loadVideoLink(filename, url)
      }
      viewState.hideLoading()
    }
  }

  private fun onShareClicked(application: ShareApplicationItem) {
    viewState.shareUrl(link ?: args.message, application)
    viewState.dismissDialog()
  }

  /**
   * Only REPORT and DOWNLOAD have handlers; any other action does nothing.
   */
  private fun onVideoActionClicked(videoAction: VideoAction) =
    when (videoAction) {
      VideoAction.REPORT -> processReport()
      VideoAction.DOWNLOAD -> processDownloadVideo()
      else -> {}
    }

  /**
   * The metrics event is sent even with a null filename, but the batch event is only queued when a
   * filename exists.
   */
  fun onAppShared() {
    val filename = args.videoPageState?.videoData?.filename
    // With no page state, the batch event is stamped with 0.
    val timeStamp = args.videoPageState?.currentTimeStamp ?: 0L
    MetricaEventHelper.reportEvent(MetricaEventHelper.EventType.Share, filename)
    filename?.let {
      presenterScope.launch {
        val eventData = BatchData(
          video = it,
          timestamp = timeStamp,
          type = BatchEventType.SHARE.identifier
        )
        batchEventRepository.insertBatch(eventData)
      }
    }
    // Set synchronously, before the launched batch insert completes.
    Const.appShared = true
  }

  /**
   * Clears the flag only when the video has a filename; otherwise it is left unchanged.
   */
  fun onAppSharedFailed() {
    val filename = args.videoPageState?.videoData?.filename
    if (filename != null) {
      Const.appShared = false
    }
  }

  fun onCancelClicked() {
    viewState.dismissDialog()
  }

  private fun processReport() {
    presenterScope.launch {
      val dictionary = dictionaryInteractor.getDictionary()
      // Takes the first report type whose name maps to VIDEO; later matches are ignored.
      val reportType = dictionary?.userReportTypeList?.firstOrNull {
        UserReportType.fromIdentifier(it.name) == UserReportType.VIDEO
      }
      val reportList = mutableListOf<UserReportItem>()

      // Report ids are resolved against the dictionary in the type's order, and ids with no
      // matching report are silently dropped.
      reportType?.reports?.forEach { reportId ->
        dictionary?.userReportList?.firstOrNull { it.id == reportId }?.let { report ->
          reportList.add(UserReportItem(report.id, report.name, report.parentId))
        }
      }

      // With no VIDEO report type, no report dialog appears, but the sheet is still dismissed
      // below.
      reportType?.let {
        val reportTypeItem =
          UserReportTypeItem(it.id, it.name, it.reports)
        val filename = args.videoPageState?.videoData?.filename
        val bottomSheetDialogArgs = ReportBottomSheetDialogArgs(reportTypeItem, reportList, filename)
        viewState.showReportDialog(bottomSheetDialogArgs)
      }

      viewState.dismissDialog()
    }
  }

  private fun processDownloadVideo() {
    presenterScope.launch {
      val videoUrl = args.videoPageState?.videoData?.url ?: ""
      val filename = args.videoPageState?.videoData?.filename ?: ""
      val isVideoUploaded = args.videoPageState?.videoData?.isProgressUploading
      val isVideoUploadFailed = args.videoPageState?.videoData?.isUploadFailed
      // A null upload flag counts as false, so only an explicit true blocks the download.
      if (videoUrl.isEmpty() || filename.isEmpty() || isVideoUploaded == true || isVideoUploadFailed == true) {
        viewState.showMessageShareView(context.getString(R.string.error))
      } else {
        viewState.startVideoDownload(videoUrl, filename, checkIfAuthorIsCurrentUser())
      }
    }
  }

  private suspend fun loadVideoActions() {
    val videoActions = mutableListOf<VideoAction>()
    val menuItemsNames = mutableListOf<String>()
    // Authors cannot report their own video, so REPORT is only offered to others.
    val isCreator = checkIfAuthorIsCurrentUser()
    if (!isCreator) {
      videoActions.add(VideoAction.REPORT)
      menuItemsNames.add(context.getString(VideoAction.REPORT.text))
    }
    videoActions.add(VideoAction.DOWNLOAD)
    menuItemsNames.add(context.getString(VideoAction.DOWNLOAD.text))

    val applications = SharingApplicationHelper.getSharingApplications(context, settingsManager.isVideoUploadSupported())
    // Apps without a name add no label to the width calculation but are still submitted to the
    // adapter.
    menuItemsNames.addAll(applications.mapNotNull {
      it.shareWithApplication?.applicationName
    })
    // All items share the width of the widest label
    val maxTextWidth = menuItemsNames.maxOf { paint.measureText(it) }.toInt()
    // The padding is in raw pixels, not dp. For example, a widest label of 84.6 px truncates to 84
    // and gives an item width of 114.
    val widthRightPadding = 30
    videoActionsAdapter.setItemWidth((maxTextWidth + widthRightPadding))
    shareApplicationAdapter.setItemWidth((maxTextWidth + widthRightPadding))

    videoActionsAdapter.submitList(videoActions)
    shareApplicationAdapter.submitList(applications)
    viewState.attachShareApplicationsAdapter(shareApplicationAdapter)
    viewState.attachVideoActionsAdapter(videoActionsAdapter)
  }

  /**
   * When the user is not authorized, this returns false without fetching the profile.
   */
  private suspend fun checkIfAuthorIsCurrentUser(): Boolean {
    val authorId = args.videoPageState?.videoData?.user?.id

    return if (settingsManager.isAuthorized()) {
      val currentUserId = userProfileViewModel.getUserProfile()?.id
      authorId == currentUserId
    } else {
      false
    }
  }

  private suspend fun loadVideoLink(videoId: String, url: String) {
    val param = VideoLinkParam(videoId, url)
    val result = shareVideoRepository.getVideoLink(param)
    // An Error result still yields a usable link from its default, so `link` is set either way
    // once this returns.
    link = when (result) {
      is VideoLinkResult.Success -> result.videoLink.link
      is VideoLinkResult.Error -> result.defaultVideoLink.link
    }
  }
}
