package com.elriro.common.legacy.share

import com.elriro.component.video.content.domain.params.VideoData

object VideoPageStateInterpreter {

    /** A feed video is already on the server: it is neither uploading nor failed. */
    fun createViewPageState(videoData: VideoData): VideoPageState =
        VideoPageState(
            videoData = VideoPageData(
                url = videoData.url,
                filename = videoData.fileName,
                isProgressUploading = false,
                isUploadFailed = false,
                user = VideoPageUser(videoData.author.id)
            ),
            currentTimeStamp = System.currentTimeMillis()
        )
}
