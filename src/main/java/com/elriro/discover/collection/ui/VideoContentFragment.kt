package com.elriro.discover.collection.ui

import com.elriro.component.video.content.domain.params.state.ListState
import com.elriro.component.video.content.ui.BaseVideoFragment
import com.elriro.component.video.content.ui.viewModel.v2.VideosViewModelV2

/** The vertical player over a list that another screen hands over; [T] names the kind of list. */
abstract class VideoContentFragment<T : VideoContentViewStateItem> : BaseVideoFragment() {

    protected abstract val contentViewModel: VideosViewModelV2

    /** Named apart on the JVM from the setter of canOpenCategory. */
    @JvmName("changeCanOpenCategory")
    fun setCanOpenCategory(canOpenCollection: Boolean) {
        canOpenCategory = canOpenCollection
    }

    /** Shows every change of the list. */
    suspend fun collectOnViewCreated() {
        contentViewModel.listState.collect { state ->
            when (state) {
                is ListState.Update -> updateList(state.videos)
                is ListState.InsertPush -> pushInserted(state.videos, state.position)
            }
        }
    }
}
