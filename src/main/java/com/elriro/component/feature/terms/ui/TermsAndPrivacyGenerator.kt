/*
 * Builds the terms text from string resources and makes the two link titles inside it clickable.
 */
package com.elriro.component.feature.terms.ui

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.elriro.R

/**
 * The terms text with its two links (terms of use, privacy policy); a tap on one hands its
 * address to [onLinkClick].
 */
class TermsAndPrivacyGenerator {

    fun getTermsAndPrivacySpannable(context: Context, onLinkClick: (String) -> Unit): SpannableString {
        val terms = context.getString(R.string.terms_of_use)
        val privacy = context.getString(R.string.privacy_policy)
        val text = context.getString(R.string.terms_dialog_description, terms, privacy)
        return SpannableString(text).apply {
            link(text, terms, context.getString(R.string.url_terms_of_use), onLinkClick)
            link(text, privacy, context.getString(R.string.url_privacy_policy), onLinkClick)
        }
    }

    private fun SpannableString.link(text: String, part: String, url: String, onLinkClick: (String) -> Unit) {
        // Only the first occurrence of part is linked; if part does not occur in the formatted
        // text, that title stays plain.
        val start = text.indexOf(part)
        if (start < 0) return
        // A ClickableSpan reacts to taps only when the TextView has a movement method such as
        // LinkMovementMethod.
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onLinkClick(url)
        }, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
