package com.elriro.component.video.content.ui.paging.ext

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads a tile's first frame, cropped to the tile. */
fun ImageView.loadCollectionVideoImage(url: String) {
    Glide.with(this).load(url).centerCrop().into(this)
}
