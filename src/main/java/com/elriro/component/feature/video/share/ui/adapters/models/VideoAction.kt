/*
 * The actions offered on a video, each holding its label's string resource id.
 */
package com.elriro.component.feature.video.share.ui.adapters.models

import androidx.annotation.StringRes
import com.elriro.R

enum class VideoAction(@StringRes val text: Int) {
    REPORT(R.string.share_action_report),
    DOWNLOAD(R.string.share_action_download)
}
