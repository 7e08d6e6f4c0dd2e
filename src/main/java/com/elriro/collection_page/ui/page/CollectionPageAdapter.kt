/*
 * Builds collection-page rows for BaseVideoPageAdapter and passes the one click callback it was
 * given to every holder it creates.
 */
package com.elriro.collection_page.ui.page

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elriro.collection_page.databinding.RecyclerItemCollectionPageBinding
import com.elriro.component.video.content.domain.params.VideoItem
import com.elriro.component.video.content.ui.paging.adapter.page.recycler.BaseVideoPageAdapter

internal class CollectionPageAdapter(
    private val onItemClick: (videoItem: VideoItem, position: Int) -> Unit
) : BaseVideoPageAdapter() {

    /**
     * viewType is ignored, so every row uses the same layout. attachToParent is false because
     * RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = CollectionPageViewHolder(
        RecyclerItemCollectionPageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
        onItemClick
    )
}
