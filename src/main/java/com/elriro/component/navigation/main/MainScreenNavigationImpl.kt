/*
 * Navigates to the home destination and clears the camera navigation graph off the back stack; the
 * module below binds it app-wide.
 */
package com.elriro.component.navigation.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.elriro.R
import com.elriro.navigator.main.MainScreenNavigation
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject

/** Leaves the upload tab's screens for the home tab. */
class MainScreenNavigationImpl @Inject constructor() : MainScreenNavigation {

    override fun toMainScreen(fragment: Fragment, args: Bundle?) {
        // Uses the calling fragment's own controller, not rootFragment, so the caller must sit in
        // a graph that knows homeFragment and camera_navigation.
        fragment.findNavController().navigate(R.id.homeFragment, args, navOptions {
            // If home is already on top, it is reused instead of stacked twice.
            launchSingleTop = true
            // inclusive pops the camera_navigation graph itself, not only the screens above it, so
            // Back from home does not return into it.
            popUpTo(R.id.camera_navigation) { inclusive = true }
        })
    }
}

@Module
@InstallIn(SingletonComponent::class)
abstract class MainScreenNavigationModule {

    @Binds
    abstract fun bindMainScreenNavigation(mainScreenNavigationImpl: MainScreenNavigationImpl): MainScreenNavigation
}
