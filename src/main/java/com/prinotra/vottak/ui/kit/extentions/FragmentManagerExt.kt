package com.prinotra.vottak.ui.kit.extentions

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** What to do when a fragment of the same class is already shown. */
enum class OnConflictStrategy {
    /** Keep the one shown; the new one is not added. */
    IGNORE,

    /** Remove the one shown and show the new one. */
    REPLACE,
}

/**
 * Shows a dialog fragment of class T, tagged with its class name, after [config] has set it up.
 * Returns the new dialog, or null when one is kept under IGNORE.
 */
inline fun <reified T : DialogFragment> FragmentManager.showDialogFragment(
    onConflictStrategy: OnConflictStrategy = OnConflictStrategy.REPLACE,
    config: T.() -> Unit = {},
): T? {
    val tag = T::class.java.name
    val shown = findFragmentByTag(tag)
    if (shown != null) {
        if (onConflictStrategy == OnConflictStrategy.IGNORE) return null
        beginTransaction().remove(shown).commitNow()
    }
    val dialog = T::class.java.getDeclaredConstructor().newInstance()
    dialog.config()
    dialog.show(this, tag)
    return dialog
}

/** The same, over this fragment's own child fragments. */
inline fun <reified T : DialogFragment> Fragment.showDialogFragment(
    onConflictStrategy: OnConflictStrategy = OnConflictStrategy.REPLACE,
    config: T.() -> Unit = {},
) = childFragmentManager.showDialogFragment(onConflictStrategy, config)

inline fun <reified T : DialogFragment> showFragment(
    fragmentManager: FragmentManager,
    onConflict: OnConflictStrategy = OnConflictStrategy.REPLACE,
    config: T.() -> Unit = {},
) = fragmentManager.showDialogFragment(onConflict, config)
