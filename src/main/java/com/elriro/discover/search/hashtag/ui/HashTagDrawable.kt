package com.elriro.discover.search.hashtag.ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.elriro.collection_page.R

/** The icon of a hashtag page; a hashtag has no picture of its own, so [image] is not read. */
fun getHashTagDrawable(context: Context, image: String): Drawable? =
    ContextCompat.getDrawable(context, R.drawable.ic_hashtag)
