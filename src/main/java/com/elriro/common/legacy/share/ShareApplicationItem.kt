package com.elriro.common.legacy.share

import android.content.pm.ResolveInfo
import android.graphics.drawable.Drawable

/** One target of the share sheet; with no [resolveInfo] the system chooser lists every app. */
class ShareApplicationItem(
    val resolveInfo: ResolveInfo?,
    val shareWithApplication: ShareWithApplication?
)

class ShareWithApplication(
    val applicationName: String?,
    val icon: Drawable?
)
