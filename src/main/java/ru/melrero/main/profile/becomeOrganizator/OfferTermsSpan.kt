/*
 * Clickable text span that opens the terms page in an external viewer through an ACTION_VIEW
 * intent. It starts the activity from the owning fragment. It draws its text in the primary color
 * without an underline.
 */
package ru.melrero.main.profile.becomeOrganizator

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import common.library.android.getSupportColor

import ru.melrero.R

class OfferTermsSpan(
    private val fragment: CreateOrganizationFragment
) : ClickableSpan() {

    override fun onClick(widget: View) {
        fragment.startActivity(
            Intent(
                Intent.ACTION_VIEW, Uri.parse("https://volunteer-platform.example/terms")
            )
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        // requireContext throws if the fragment is detached, so this span must be drawn only while
        // the fragment is attached.
        ds.color = fragment.requireContext().getSupportColor(R.color.color_primary)
    }
}
