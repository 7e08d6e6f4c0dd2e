/*
 * Shows a modal terms-of-use dialog that the user can only leave through its accept button.
 * Cancelling is turned off and back-key releases are consumed. Accepting stores the flag, starts
 * the notification request flow for the host activity, and dismisses the dialog. The description
 * text gets clickable spans that open the linked page in a custom tab.
 */
package com.elriro.component.feature.terms.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View

import androidx.browser.customtabs.CustomTabsIntent

import com.elriro.R
import com.elriro.component.feature.terms.data.TermsPreferences
import com.elriro.component.notification_explain.ui.NotificationRequestManager
import com.elriro.databinding.DialogTermsOfUseBinding
import com.elriro.uiKit.common.tab.CustomTabHelper

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(VDB::class)
class TermsOfUseDialog : Hilt_TermsOfUseDialog<DialogTermsOfUseBinding>() {

    @Inject
    lateinit var notificationRequestManager: NotificationRequestManager

    @Inject
    lateinit var termsPreferences: TermsPreferences

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Returning true for the back key's ACTION_UP consumes that event; every other key
            // event is passed on as unhandled.
            setOnKeyListener { _, keyCode, event ->
                (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP)
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.TermsDialogStyle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Blocks dismissal by back press or by touching outside, so the dialog stays open until it
        // is accepted.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonPositive.setOnClickListener {
            // The flag is written before dismissing, so a later showDialogIfNeeded takes the
            // notification path instead of showing this dialog again.
            termsPreferences.setTermsAccepted(true)
            notificationRequestManager.onAppLaunched(requireActivity())
            dismiss()
        }

        binding.textViewDescription.apply {
            text = TermsAndPrivacyGenerator().getTermsAndPrivacySpannable(view.context) {
                showUrl(it)
            }
            // LinkMovementMethod routes taps to the clickable spans, and the transparent highlight
            // hides the tint a tapped span would otherwise show.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }

    private fun showUrl(url: String) {
        // A link tap can arrive after the dialog has detached from its activity, and
        // requireActivity would throw then, so the tap is dropped.
        if (activity == null) return

        CustomTabHelper.openCustomTab(
            activity = requireActivity(),
            customTabsIntent = CustomTabsIntent.Builder().build(),
            uri = Uri.parse(url),
            fallback = null,
        )
    }
}
