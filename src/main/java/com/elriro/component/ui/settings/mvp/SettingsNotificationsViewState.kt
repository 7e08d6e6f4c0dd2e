/*
 * Implements the notification settings view as a proxy that a presenter calls in place of the real
 * screen. Each interface method wraps its argument in a matching inner command and passes it to
 * the command list through beforeApply. It then forwards the call to every attached view and calls
 * afterApply. All six commands use SkipStrategy, so in Moxy a call made while no view is attached
 * is dropped rather than replayed later. The command classes only capture one Boolean and call the
 * same method again on a given view.
 */
package com.elriro.component.ui.settings.mvp

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

/**
 * Extends MvpViewState so that views and viewCommands come from Moxy, and implements the view
 * interface so it can stand wherever a SettingsNotificationsView is expected.
 */
class `SettingsNotificationsView$$State` :
    MvpViewState<SettingsNotificationsView>(),
    SettingsNotificationsView {
    /**
     * The command is built before the view check so that the command list sees every call, even
     * one that reaches no screen.
     */
    override fun setAllNotificationsChecked(checked: Boolean) {
        val command = SetAllNotificationsCheckedCommand(checked)
        this.viewCommands.beforeApply(command)
        // hasNotView is true when nothing is attached; the loop and afterApply are then skipped
        // and the value reaches no view.
        if (!this.hasNotView()) {
            for (view in this.views) {
                view.setAllNotificationsChecked(checked)
            }
            // afterApply runs only after every attached view has received the value, which lets
            // the strategy decide what to keep; with SkipStrategy nothing is stored.
            this.viewCommands.afterApply(command)
        }
    }

    override fun setLikesNotificationsChecked(checked: Boolean) {
        val command = SetLikesNotificationsCheckedCommand(checked)
        this.viewCommands.beforeApply(command)
        if (!this.hasNotView()) {
            for (view in this.views) {
                view.setLikesNotificationsChecked(checked)
            }
            this.viewCommands.afterApply(command)
        }
    }

    override fun setCommentsNotificationsChecked(checked: Boolean) {
        val command = SetCommentsNotificationsCheckedCommand(checked)
        this.viewCommands.beforeApply(command)
        if (!this.hasNotView()) {
            for (view in this.views) {
                view.setCommentsNotificationsChecked(checked)
            }
            this.viewCommands.afterApply(command)
        }
    }

    override fun setMentionNotificationsChecked(checked: Boolean) {
        val command = SetMentionNotificationsCheckedCommand(checked)
        this.viewCommands.beforeApply(command)
        if (!this.hasNotView()) {
            for (view in this.views) {
                view.setMentionNotificationsChecked(checked)
            }
            this.viewCommands.afterApply(command)
        }
    }

    override fun setMessagesNotificationsChecked(checked: Boolean) {
        val command = SetMessagesNotificationsCheckedCommand(checked)
        this.viewCommands.beforeApply(command)
        if (!this.hasNotView()) {
            for (view in this.views) {
                view.setMessagesNotificationsChecked(checked)
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * Takes a flag saying whether the per-kind switches are usable, not a checked state, but uses
     * the same before, forward, after sequence as the five setters.
     */
    override fun enableSubSwitches(enable: Boolean) {
        val command = EnableSubSwitchesCommand(enable)
        this.viewCommands.beforeApply(command)
        if (!this.hasNotView()) {
            for (view in this.views) {
                view.enableSubSwitches(enable)
            }
            this.viewCommands.afterApply(command)
        }
    }

    /**
     * The string given to ViewCommand is the command tag, and the class names its strategy, which
     * matches the SkipStrategy on the view interface.
     */
    inner class SetAllNotificationsCheckedCommand internal constructor(val checked: Boolean) : ViewCommand<SettingsNotificationsView>(
        "setAllNotificationsChecked",
        SkipStrategy::class.java
    ) {
        /**
         * apply sets the captured value on a single view; the command list calls it when it
         * applies a stored command to a view.
         */
        override fun apply(mvpView: SettingsNotificationsView) {
            mvpView.setAllNotificationsChecked(checked)
        }
    }

    inner class SetLikesNotificationsCheckedCommand internal constructor(val checked: Boolean) : ViewCommand<SettingsNotificationsView>(
        "setLikesNotificationsChecked",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: SettingsNotificationsView) {
            mvpView.setLikesNotificationsChecked(checked)
        }
    }

    inner class SetCommentsNotificationsCheckedCommand internal constructor(val checked: Boolean) : ViewCommand<SettingsNotificationsView>(
        "setCommentsNotificationsChecked",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: SettingsNotificationsView) {
            mvpView.setCommentsNotificationsChecked(checked)
        }
    }

    inner class SetMentionNotificationsCheckedCommand internal constructor(val checked: Boolean) : ViewCommand<SettingsNotificationsView>(
        "setMentionNotificationsChecked",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: SettingsNotificationsView) {
            mvpView.setMentionNotificationsChecked(checked)
        }
    }

    inner class SetMessagesNotificationsCheckedCommand internal constructor(val checked: Boolean) : ViewCommand<SettingsNotificationsView>(
        "setMessagesNotificationsChecked",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: SettingsNotificationsView) {
            mvpView.setMessagesNotificationsChecked(checked)
        }
    }

    /**
     * Holds enable instead of checked, but is otherwise built like the other five commands.
     */
    inner class EnableSubSwitchesCommand internal constructor(val enable: Boolean) : ViewCommand<SettingsNotificationsView>(
        "enableSubSwitches",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: SettingsNotificationsView) {
            mvpView.enableSubSwitches(enable)
        }
    }
}
