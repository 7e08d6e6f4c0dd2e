/*
 * Takes a fragment to the edit or the publish screen, passing the arguments along.
 */
package com.elriro.navigator.camera

import android.os.Bundle
import androidx.fragment.app.Fragment

interface CameraNavigation {

    fun toEditFragment(target: Fragment, args: Bundle)

    fun toPublishFragment(target: Fragment, args: Bundle)
}
