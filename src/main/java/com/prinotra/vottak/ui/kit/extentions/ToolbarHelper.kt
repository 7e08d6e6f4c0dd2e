package com.prinotra.vottak.ui.kit.extentions

import android.app.Activity
import androidx.appcompat.widget.Toolbar

object ToolbarHelper {

    /**
     * Gives the toolbar a back icon. With [isAutoBackPressEnabled] a tap on it calls
     * [onBackButtonClickListener]; without [isShowTitle] the toolbar shows no title.
     */
    fun initToolbarWithBackButton(
        activity: Activity?,
        toolbar: Toolbar,
        isAutoBackPressEnabled: Boolean,
        iconResId: Int,
        isShowTitle: Boolean,
        onBackButtonClickListener: () -> Unit,
    ) {
        toolbar.setNavigationIcon(iconResId)
        if (!isShowTitle) toolbar.title = null
        toolbar.setNavigationOnClickListener {
            if (isAutoBackPressEnabled && activity != null) onBackButtonClickListener()
        }
    }
}
