package com.elriro.component.feature.video.share.ui.args

import com.elriro.common.legacy.share.VideoPageState
import java.io.Serializable

/** [message] is the link shared until the server's own link has loaded. */
data class ShareBottomSheetDialogArgs(
    val videoPageState: VideoPageState?,
    val message: String
) : Serializable
