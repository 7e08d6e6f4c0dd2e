package com.elriro.navigator.profile

import androidx.fragment.app.Fragment
import com.elriro.video.data_provider.VideoScreenData

interface AuthorProfileNavigator {

    /** Opens the author's profile as a screen of its own. */
    fun toAuthorIndependent(fragment: Fragment, username: String)

    /** Opens the author's videos in the video pager at the chosen one. */
    fun toAuthorVideo(fragment: Fragment, screenData: VideoScreenData.Author)
}
