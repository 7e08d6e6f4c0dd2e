/*
 * Plays the clip handed in through the fragment arguments and lets the user go back or move on to
 * publishing. onViewCreated reads EditVideoFragmentArg, takes the first entry's file path, and
 * sets up CameraExoPlayerHelper in a fixed order: init, prepare, attach to the view's player, run.
 * The same path and the arg's mediaSource are passed to the publish screen. The player is released
 * in onDestroyView, pairing with the setup in onViewCreated.
 */
package com.elriro.camera.edit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.elriro.R
import com.elriro.camera.outputfile.ui.args.EditVideoFragmentArg
import com.elriro.camera.outputfile.ui.args.EditVideoFragmentArg.Companion.EDIT_VIDEO_FRAGMENT_ARGS_KEY
import com.elriro.camera.outputfile.ui.args.PublishVideoArguments
import com.elriro.navigator.camera.CameraNavigation
import com.elriro.uiKit.common.navigateBack
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.prinotra.vottak.video.player.helper.v1.CameraExoPlayerHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** Plays the recorded or picked clip; next goes on to publish it. */
@AndroidEntryPoint(Fragment::class)
class EditVideoFragment : Hilt_EditVideoFragment() {

    @Inject
    lateinit var cameraExoPlayerHelper: CameraExoPlayerHelper

    @Inject
    lateinit var cameraNavigation: CameraNavigation

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_edit_video, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The arguments must hold an EditVideoFragmentArg under EDIT_VIDEO_FRAGMENT_ARGS_KEY; a
        // missing value throws at the !!.
        val arg = requireArguments().getParcelable<EditVideoFragmentArg>(EDIT_VIDEO_FRAGMENT_ARGS_KEY)!!
        // Only the first list item is used. An empty list throws from first(), and a URI without a
        // path throws at the !!.
        val path = arg.list.first().uri.path!!
        // The player is created and prepared before it is attached to the view and started.
        with(cameraExoPlayerHelper) {
            initPlayer(requireContext())
            preparePlayer(requireContext(), path, path, null)
            attachPlayer(view.findViewById<StyledPlayerView>(R.id.playerView))
            runPlayer()
        }
        view.findViewById<View>(R.id.buttonBack).setOnClickListener { navigateBack() }
        view.findViewById<View>(R.id.buttonNext).setOnClickListener {
            cameraNavigation.toPublishFragment(
                this,
                bundleOf(PublishVideoArguments.BUNDLE_PUBLISH_VIDEO to PublishVideoArguments(path, arg.mediaSource))
            )
        }
    }

    override fun onDestroyView() {
        // Released together with the view, since onViewCreated sets up a new player each time the
        // view is created.
        cameraExoPlayerHelper.releasePlayer()
        super.onDestroyView()
    }
}
