/*
 * Helpers for fragments and activities. They tie back-press handling to the fragment's lifecycle,
 * show toasts and snackbars anchored on the activity content view, find the topmost fragment below
 * the root nav host, read the navigation bar height and fire a short vibration. The fragment
 * message helpers forward to the activity versions, so both produce the same snackbar.
 */
package com.elriro.uiKit.common

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar

fun Fragment.listenBackPress(onBackPressed: () -> Boolean) {
    // When the lambda returns true, the fragment navigates up. When it returns false, this enabled
    // callback still consumes the press and nothing else happens.
    val backPress =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (onBackPressed.invoke()) {
                    findNavController().navigateUp()
                }
            }
        }
    val observer =
        object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // The callback is registered with the owner, so the dispatcher drops it when that
                // owner is destroyed. Pausing disables it so that other screens get back presses.
                requireActivity()
                    .onBackPressedDispatcher
                    .addCallback(owner, backPress)
                backPress.isEnabled = true
            }

            override fun onPause(owner: LifecycleOwner) {
                backPress.isEnabled = false
            }
        }

    lifecycle.addObserver(observer)
}

fun Fragment.navigateBack() {
    findNavController().navigateUp()
}

fun Fragment.showToast(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}

fun Fragment.showMessage(message: String) {
    requireActivity().showMessage(message)
}

fun Fragment.showMessageWithAction(
    message: String,
    action: String,
    marginBottom: Int = 0,
    event: (() -> Unit)?,
): Snackbar {
    return requireActivity().showMessageWithAction(message, action, marginBottom, event)
}

fun Activity.showMessage(message: String) {
    val rootView = findViewById<View>(android.R.id.content)
    Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT).show()
}

fun Activity.showMessageWithAction(
    message: String,
    action: String,
    marginBottom: Int = 0,
    event: (() -> Unit)?,
): Snackbar {
    val rootView = findViewById<View>(android.R.id.content)
    // An indefinite snackbar stays until its action is tapped or the returned snackbar is
    // dismissed. Only the bottom margin takes the passed value; the other sides are set to zero.
    val snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_INDEFINITE)
    snackbar.view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
        setMargins(0, 0, 0, marginBottom)
    }
    // With a null event, tapping the action still dismisses the snackbar.
    snackbar.setAction(action) {
        event?.invoke()
        snackbar.dismiss()
    }.show()

    return snackbar
}

val Fragment.rootFragment: Fragment
    get() {
    var f = this
    // Example: a fragment inside B, where B sits inside a root NavHostFragment, returns B. A
    // fragment with no parent returns itself.
    while (f.parentFragment != null && !isRootNavHostFragment(f.parentFragment)) {
        f = f.requireParentFragment()
    }
    return f
}

private fun isRootNavHostFragment(parent: Fragment?): Boolean {
    return parent is NavHostFragment && parent.parentFragment == null
}

fun Fragment.getNavigationBarHeight(): Int {
    // From API 23 the bottom navigation-bar inset of the decor view is read. Older versions fall
    // back to the framework dimension, or to 0 when that dimension is not found.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        return WindowInsetsCompat.toWindowInsetsCompat(
            requireActivity().window.decorView.rootWindowInsets,
            requireActivity().window.decorView,
        ).getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
    }

    val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")

    return if (id > 0) {
        resources.getDimensionPixelSize(id)
    } else {
        0
    }
}

fun Fragment.vibratePhone() {
    val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    // Vibrates for 10 ms at the default amplitude; before API 26 the duration-only call is used
    // instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(
            VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE),
        )
    } else {
        @Suppress("DEPRECATION")
        vibrator.vibrate(10)
    }
}
