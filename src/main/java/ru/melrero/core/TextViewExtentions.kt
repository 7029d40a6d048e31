/*
 * Helpers that turn HTML strings into styled TextView text and mark a TextInputLayout hint as
 * required. setTextWithHtml does nothing for a null string and renders in legacy mode, with
 * HtmlImageGetter supplying images. setHtmlText re-wraps each link so it takes the chosen color
 * and underline setting and responds to taps.
 */
package ru.melrero.core

import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.widget.TextView

import androidx.annotation.StringRes

import com.google.android.material.textfield.TextInputLayout

import common.library.android.string.span.spannedString

import ru.melrero.R

fun TextView.setTextWithHtml(text: String?) {
    text?.let {
        this.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY, HtmlImageGetter(this, false, true), null)
    }
}

fun TextView.setHtmlText(
    htmlText: String,
    linkColor: Int? = resources.getColor(R.color.color_primary, null),
    shouldUnderlineLinks: Boolean = false
) {
    // Newlines become <br/> because fromHtml collapses raw line breaks, and each list item starts
    // with three non-breaking spaces as indent.
    val mHtml = htmlText.replace("\n", "<br/>").replace("<li>", "<li>&nbsp;&nbsp;&nbsp;")
    val sequence: Spanned =
        Html.fromHtml(mHtml, Html.FROM_HTML_MODE_COMPACT)
    val strBuilder = SpannableString(sequence)
    val urls = strBuilder.getSpans(0, strBuilder.length, URLSpan::class.java)
    for (span in urls) {
        val url = span.url
        // The new span keeps the old span's URL and range but sets its own paint; a null linkColor
        // keeps the paint's current color.
        strBuilder.setSpan(object : URLSpan(url) {
            override fun updateDrawState(ds: TextPaint) {
                linkColor?.let { ds.color = linkColor }
                ds.isUnderlineText = shouldUnderlineLinks
            }
        }, strBuilder.getSpanStart(span), strBuilder.getSpanEnd(span), 0)
    }
    text = strBuilder
    // Without LinkMovementMethod the links are drawn but taps on them do nothing.
    movementMethod = LinkMovementMethod.getInstance()
}

fun TextInputLayout.setFieldAsRequired(@StringRes title: Int) {
    hint = context.spannedString {
        // The asterisk follows the title text from the string resource.
        append(title).append('*').spans {
            ForegroundColorSpan(context.getColor(R.color.color_accent))
        }
    }
}
