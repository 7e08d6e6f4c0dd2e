/*
 * Checks the terms dialog over two launches that share stored state. The dialog is found by its
 * class-name tag. On the first launch it must stay open after an outside touch and close only
 * through its positive button. The second launch waits for the bottom navigation and idles
 * further, then expects no fragment under that tag.
 */
package com.elriro

import android.view.MotionEvent
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.elriro.component.feature.terms.ui.TermsOfUseDialog
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The terms dialog shows on the first start, and not again once accepted. */
class TermsTest : AppTest() {

    @Test
    fun termsShowOnFirstStartAndNotAfterAcceptance() {
        val first = launchMain()
        var dialog: DialogFragment? = null
        waitUntil(message = "the terms dialog") {
            // The lookup runs inside onActivity on every poll, because the fragment may be added
            // after the first check.
            first.onActivity { dialog = it.supportFragmentManager.findFragmentByTag(TermsOfUseDialog::class.java.name) as DialogFragment? }
            dialog?.dialog?.isShowing == true
        }
        // A tap outside the dialog leaves it open: only the button closes it.
        first.onActivity { dialog!!.requireDialog().onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0)) }
        // This gives the dialog time to act on the outside touch before the check that it is still
        // showing.
        shadowIdle(500)
        assertTrue(dialog!!.dialog?.isShowing == true)
        first.saveScreen("terms-after-outside-tap") { dialog!!.requireDialog().window!! }
        first.onActivity { dialog!!.requireDialog().findViewById<Button>(R.id.buttonPositive).performClick() }
        // The test waits on isAdded rather than on isShowing, because a dismissed fragment is
        // removed from the manager.
        waitUntil(message = "the dialog closed") { dialog?.isAdded != true }
        first.close()

        val second = launchMain()
        waitUntil(message = "the main screen") {
            var shown = false
            second.onActivity { shown = it.findViewById<android.view.View>(R.id.bottomNavigationView)?.isShown == true }
            shown
        }
        // The bottom navigation can appear before a dialog would, so the wait is longer before the
        // test asserts the tag is absent.
        shadowIdle(2_000)
        second.onActivity { assertNull(it.supportFragmentManager.findFragmentByTag(TermsOfUseDialog::class.java.name)) }
    }
}
