package com.elriro.discover.collection.ui

/** The kinds of list a [VideoContentFragment] plays. */
sealed class VideoContentViewStateItem {
    class CollectionData : VideoContentViewStateItem()
}
