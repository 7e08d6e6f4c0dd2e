package com.elriro.component.video.content.ui.interactor

import com.elriro.component.video.content.ui.util.LayoutMode

/**
 * Holds the feed's layout mode; a change to the other mode is handed to the toggle listener, a
 * change to the mode already shown is ignored.
 */
class ChangeLayoutModeInteractor {

    var currentLayoutMode: LayoutMode = LayoutMode.Linear(0)
        private set

    private var onToggleLayoutMode: ((LayoutMode) -> Unit)? = null

    fun setOnToggleLayoutMode(listener: (LayoutMode) -> Unit) {
        onToggleLayoutMode = listener
    }

    fun changeLayoutMode(layoutMode: LayoutMode) {
        if (layoutMode::class == currentLayoutMode::class) return
        currentLayoutMode = layoutMode
        onToggleLayoutMode?.invoke(layoutMode)
    }
}
