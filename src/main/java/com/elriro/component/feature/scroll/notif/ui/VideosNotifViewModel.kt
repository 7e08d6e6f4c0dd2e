package com.elriro.component.feature.scroll.notif.ui

import com.elriro.component.video.content.domain.interactor.v2.VideoInteractorV2
import com.elriro.component.video.content.ui.viewModel.v2.VideosViewModelV2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The pager opened from a notification: the notified video, put in by its id. */
@HiltViewModel
class VideosNotifViewModel @Inject constructor(
    videoInteractorV2: VideoInteractorV2
) : VideosViewModelV2(videoInteractorV2)
