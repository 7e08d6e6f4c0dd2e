/*
 * Declares the calls a presenter can make on the share dialog: attaching its two adapters, sharing
 * a url, downloading, and showing the report, log-in, loading and message views. ShareView$$State
 * implements every one of these calls as a command and forwards it to the attached views.
 */
package com.elriro.component.feature.video.share.ui.mvp

import com.elriro.common.legacy.share.ShareApplicationItem
import com.elriro.component.feature.report.args.ReportBottomSheetDialogArgs
import com.elriro.component.feature.video.share.ui.adapters.ShareApplicationsAdapter
import com.elriro.component.feature.video.share.ui.adapters.VideoActionsAdapter

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Sets SkipStrategy for each method, so no call is kept to be replayed on a view that attaches
 * later.
 */
@StateStrategyType(SkipStrategy::class)
interface ShareView : MvpView {
    fun attachShareApplicationsAdapter(adapter: ShareApplicationsAdapter)
    fun attachVideoActionsAdapter(adapter: VideoActionsAdapter)
    fun shareUrl(message: String, shareApplicationItem: ShareApplicationItem)
    fun dismissDialog()
    fun showReportDialog(args: ReportBottomSheetDialogArgs)
    /**
     * authorIsUser travels with the url and the video id, so the view gets it in the same call.
     */
    fun startVideoDownload(url: String, videoId: String, authorIsUser: Boolean)
    fun showLogInDialog()
    fun showLoading()
    fun hideLoading()
    fun showMessageShareView(message: String)
}
