package com.elriro.component.video.content.ui.paging.adapter.page.recycler

import androidx.paging.PagingDataAdapter
import com.elriro.component.video.content.domain.params.VideoItem
import com.elriro.component.video.content.ui.adapter.VideosDiffCallBack

/** A grid of paged videos; each subclass makes its own holder. */
abstract class BaseVideoPageAdapter :
    PagingDataAdapter<VideoItem, BaseVideoPageViewHolder>(VideosDiffCallBack()) {

    override fun onBindViewHolder(holder: BaseVideoPageViewHolder, position: Int) {
        getItem(position)?.let { holder.onBind(it) }
    }
}
