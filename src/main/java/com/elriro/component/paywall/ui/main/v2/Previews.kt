package com.elriro.component.paywall.ui.main.v2

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview
import com.elriro.component.paywall.ui.components.common.PreviewPremiumStatus
import com.elriro.component.paywall.ui.components.common.previewSubscriptions

@Preview(name = "Light")
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
internal annotation class LightDarkPreview

/**
 * A preview on a device of the given size in pixels and density.
 */
@Preview
internal annotation class DeviceSpec(val width: Int, val height: Int, val dpi: Int)

internal val subscriptionsList = previewSubscriptions

internal val premiumStatusInitial = PreviewPremiumStatus
