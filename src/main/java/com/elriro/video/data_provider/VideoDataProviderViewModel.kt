package com.elriro.video.data_provider

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hands video lists from the screen that opens a video pager to the pager, under an id the
 * opener passes in the pager's arguments. Activity-scoped by its users.
 */
@HiltViewModel
class VideoDataProviderViewModel @Inject constructor() : ViewModel() {

    private val data = mutableMapOf<String, VideoScreenData>()

    fun setData(id: String, screenData: VideoScreenData) {
        data[id] = screenData
    }

    fun getData(id: String): VideoScreenData? = data[id]

    fun removeCollectionId(id: String) {
        data.remove(id)
    }
}
