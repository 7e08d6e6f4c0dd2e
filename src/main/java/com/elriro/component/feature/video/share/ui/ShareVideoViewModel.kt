/*
 * Builds the share bottom sheet for one video. The view model turns a VideoData into
 * ShareBottomSheetDialogArgs, which hold a page state from VideoPageStateInterpreter and a message
 * from the repository's default link for the video's id and url. It puts the args into a Bundle
 * and passes that to ShareBottomSheetDialog.getInstance. It then sets the caller's download and
 * log-in callbacks on the returned dialog, which the caller must show.
 */
package com.elriro.component.feature.video.share.ui

import android.os.Bundle

import androidx.lifecycle.ViewModel

import com.elriro.common.legacy.share.VideoPageStateInterpreter
import com.elriro.component.feature.video.share.domain.ShareVideoRepository
import com.elriro.component.feature.video.share.domain.data.VideoLinkParam
import com.elriro.component.feature.video.share.ui.args.ShareBottomSheetDialogArgs
import com.elriro.component.video.content.domain.params.VideoData

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ShareVideoViewModel @Inject constructor(
    private val videoRepository: ShareVideoRepository
) : ViewModel() {

    /**
     * Only builds and returns the dialog. getDefaultLink is a plain call, so it runs on the
     * caller's thread before the dialog exists.
     */
    fun shareVideo(
        videoData: VideoData,
        onStartVideoDownloadClicked: (String, String, Boolean) -> Unit,
        showLogInDialog: () -> Unit
    ): ShareBottomSheetDialog {
        // The callbacks are set on the instance after getInstance returns. They never go into the
        // Bundle, which carries only the serializable args.
        return ShareBottomSheetDialog.getInstance(
            Bundle().apply {
                // Any code that reads these args back must use the same "bundle_data_tag" key.
                putSerializable(
                    "bundle_data_tag",
                    ShareBottomSheetDialogArgs(
                        videoPageState = VideoPageStateInterpreter.createViewPageState(videoData),
                        message = videoRepository.getDefaultLink(
                            VideoLinkParam(
                                videoId = videoData.videoId,
                                videoLink = videoData.url
                            )
                        )
                    )
                )
            }
        ).apply { setListeners(onStartVideoDownloadClicked, showLogInDialog) }

    }
}
