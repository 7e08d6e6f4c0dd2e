/*
 * Moxy view state that stands between a presenter and the ShareView instances. Each ShareView call
 * is wrapped in a matching ViewCommand, handed to viewCommands.beforeApply, forwarded to every
 * attached view, and then passed to afterApply. Every command is built with SkipStrategy, so
 * viewCommands never queues any of them. A call made while no view is attached is dropped, not
 * replayed on the next attach. The inner command classes only carry a call's arguments and repeat
 * the call in apply.
 */
package com.elriro.component.feature.video.share.ui.mvp

import com.elriro.common.legacy.share.ShareApplicationItem
import com.elriro.component.feature.report.args.ReportBottomSheetDialogArgs
import com.elriro.component.feature.video.share.ui.adapters.ShareApplicationsAdapter
import com.elriro.component.feature.video.share.ui.adapters.VideoActionsAdapter

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

/**
 * Open, and implements ShareView itself, so a presenter can call it as if it were the view.
 */
open class `ShareView$$State` : MvpViewState<ShareView>(), ShareView {

    override fun attachShareApplicationsAdapter(adapter: ShareApplicationsAdapter) {
        val command =
            AttachShareApplicationsAdapterCommand(adapter)
        // The command's strategy runs here. With SkipStrategy nothing is stored, so nothing can be
        // replayed later.
        viewCommands.beforeApply(command)

        // With no view attached, the method stops here and the adapter is lost for any view that
        // attaches later.
        if (hasNotView()) return

        // The same adapter instance is passed to each attached view.
        views.forEach {
            it.attachShareApplicationsAdapter(adapter)
        }

        // Gives the strategy its after-call step. With SkipStrategy there is no queued entry to
        // change.
        viewCommands.afterApply(command)
    }

    override fun attachVideoActionsAdapter(adapter: VideoActionsAdapter) {
        val command =
            AttachVideoActionsAdapterCommand(adapter)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.attachVideoActionsAdapter(adapter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The message and the chosen ShareApplicationItem go to the view as they are, with no change.
     */
    override fun shareUrl(message: String, shareApplicationItem: ShareApplicationItem) {
        val command =
            ShareUrlCommand(message, shareApplicationItem)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.shareUrl(message, shareApplicationItem)
        }

        viewCommands.afterApply(command)
    }

    /**
     * If this runs while no view is attached, no dismiss reaches a view that attaches later.
     */
    override fun dismissDialog() {
        val command =
            DismissDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.dismissDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The report args are only passed on. What the report dialog shows is fixed by the caller of
     * this method.
     */
    override fun showReportDialog(args: ReportBottomSheetDialogArgs) {
        val command =
            ShowReportDialogCommand(args)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showReportDialog(args)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The arguments keep the order (url, videoId, authorIsUser). That is the same (String, String,
     * Boolean) shape as the download callback given to ShareVideoViewModel.shareVideo.
     */
    override fun startVideoDownload(url: String, videoId: String, authorIsUser: Boolean) {
        val command =
            StartVideoDownloadCommand(url, videoId, authorIsUser)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.startVideoDownload(url, videoId, authorIsUser)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so ShowLogInDialogCommand carries nothing.
     */
    override fun showLogInDialog() {
        val command = ShowLogInDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showLogInDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Loading state is not kept. A view that attaches after this call and before hideLoading will
     * not show loading.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showLoading()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like showLoading, this is not kept. Only the views attached at call time hide their loading
     * state.
     */
    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.hideLoading()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The message string goes unchanged to every attached view.
     */
    override fun showMessageShareView(message: String) {
        val command = ShowMessageShareViewCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showMessageShareView(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The string names the command, and the strategy class matches the SkipStrategy default on
     * ShareView. apply is what a replay of the command would call on a view.
     */
    inner class AttachShareApplicationsAdapterCommand(val adapter: ShareApplicationsAdapter) :
        ViewCommand<ShareView>(
            "attachShareApplicationsAdapter",
            SkipStrategy::class.java
        ) {
        override fun apply(mvpView: ShareView) {
            mvpView.attachShareApplicationsAdapter(adapter)
        }
    }

    inner class AttachVideoActionsAdapterCommand(val adapter: VideoActionsAdapter) :
        ViewCommand<ShareView>(
            "attachVideoActionsAdapter",
            SkipStrategy::class.java
        ) {
        override fun apply(mvpView: ShareView) {
            mvpView.attachVideoActionsAdapter(adapter)
        }
    }

    /**
     * Keeps both shareUrl arguments as vals so apply can repeat the exact call.
     */
    inner class ShareUrlCommand(val message: String, val shareApplicationItem: ShareApplicationItem) :
        ViewCommand<ShareView>(
            "shareUrl",
            SkipStrategy::class.java
        ) {
        override fun apply(mvpView: ShareView) {
            mvpView.shareUrl(message, shareApplicationItem)
        }
    }

    inner class DismissDialogCommand :
        ViewCommand<ShareView>(
            "dismissDialog",
            SkipStrategy::class.java
        ) {
        override fun apply(mvpView: ShareView) {
            mvpView.dismissDialog()
        }
    }

    inner class ShowReportDialogCommand(val args: ReportBottomSheetDialogArgs) :
        ViewCommand<ShareView>(
            "showReportDialog",
            SkipStrategy::class.java
        ) {
        override fun apply(mvpView: ShareView) {
            mvpView.showReportDialog(args)
        }
    }

    /**
     * Keeps the three download values in the same order that startVideoDownload takes them.
     */
    inner class StartVideoDownloadCommand(val url: String, val videoId: String, val authorIsUser: Boolean) :
        ViewCommand<ShareView>(
            "startVideoDownload",
            SkipStrategy::class.java
        ) {
        override fun apply(mvpView: ShareView) {
            mvpView.startVideoDownload(url, videoId, authorIsUser)
        }
    }

    inner class ShowLogInDialogCommand :
        ViewCommand<ShareView>(
            "showLogInDialog",
            SkipStrategy::class.java
        ) {
        override fun apply(mvpView: ShareView) {
            mvpView.showLogInDialog()
        }
    }

    inner class ShowLoadingCommand :
        ViewCommand<ShareView>(
            "showLoading",
            SkipStrategy::class.java
        ) {
        override fun apply(mvpView: ShareView) {
            mvpView.showLoading()
        }
    }

    inner class HideLoadingCommand :
        ViewCommand<ShareView>(
            "hideLoading",
            SkipStrategy::class.java
        ) {
        override fun apply(mvpView: ShareView) {
            mvpView.hideLoading()
        }
    }

    inner class ShowMessageShareViewCommand(val message: String) :
        ViewCommand<ShareView>(
            "showMessageShareView",
            SkipStrategy::class.java
        ) {
        override fun apply(mvpView: ShareView) {
            mvpView.showMessageShareView(message)
        }
    }
}
