package com.elriro.discover.collection.ui

import com.elriro.component.video.content.domain.interactor.v2.VideoInteractorV2
import com.elriro.component.video.content.ui.viewModel.v2.VideosViewModelV2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The player over a collection's or a search's videos, which goes on loading their next pages. */
@HiltViewModel
class CollectionViewModel @Inject constructor(
    videoInteractorV2: VideoInteractorV2
) : VideosViewModelV2(videoInteractorV2)
