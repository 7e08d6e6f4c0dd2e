package com.elriro.component.feature.scroll.notif.ui

import com.elriro.component.video.content.domain.params.state.ListState
import kotlinx.coroutines.CoroutineScope

/** Shows every change of the pager's list. */
internal fun onViewCreatedCollector(fragment: VideosNotifFragment): suspend CoroutineScope.() -> Unit = {
    fragment.videosNotifViewModel.listState.collect { state ->
        when (state) {
            is ListState.Update -> fragment.updateList(state.videos)
            is ListState.InsertPush -> fragment.pushInserted(state.videos, state.position)
        }
    }
}
