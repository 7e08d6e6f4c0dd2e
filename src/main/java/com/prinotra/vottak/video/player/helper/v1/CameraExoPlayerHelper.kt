package com.prinotra.vottak.video.player.helper.v1

import javax.inject.Inject

/** The player of the edit screen: the feed's helper, without player events. */
class CameraExoPlayerHelper @Inject constructor() : ExoPlayerHelper()
