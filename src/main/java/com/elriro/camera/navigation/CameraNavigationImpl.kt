/*
 * Moves a fragment to the edit or publish destination of its navigation graph, passing the
 * caller's bundle unchanged as the destination's arguments; the Hilt module makes this class the
 * CameraNavigation that injection sites receive.
 */
package com.elriro.camera.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.elriro.R
import com.elriro.navigator.camera.CameraNavigation
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject

/** Record, edit and publish follow each other in the upload tab's graph. */
class CameraNavigationImpl @Inject constructor() : CameraNavigation {

    override fun toEditFragment(target: Fragment, args: Bundle) {
        // findNavController throws when the fragment is not hosted by a NavHostFragment, so target
        // must be attached to the upload tab's navigation host.
        target.findNavController().navigate(R.id.editVideoFragment, args)
    }

    override fun toPublishFragment(target: Fragment, args: Bundle) {
        target.findNavController().navigate(R.id.publishVideoFragment, args)
    }
}

@Module
@InstallIn(SingletonComponent::class)
abstract class CameraNavigateBindModule {

    @Binds
    abstract fun bindCameraNavigation(cameraNavigationImpl: CameraNavigationImpl): CameraNavigation
}
