/*
 * A clickable text span that opens a fixed web page from the add-event fragment and is drawn
 * without an underline in the primary colour.
 */
package ru.melrero.main.profile.organization.addEvent

import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import common.library.android.getSupportColor
import common.library.android.intent.newTask
import common.library.android.intent.tryStartActivityBy
import common.library.android.intent.view
import ru.melrero.R

class OfferLinkSpan(
    private val fragment: AddEventFragment
) : ClickableSpan() {

    /**
     * Builds a view intent for the page, applies newTask to it, and hands it to the fragment's
     * tryStartActivityBy.
     */
    override fun onClick(widget: View) {
        fragment.tryStartActivityBy {
            val uri = Uri.parse("https://organizer-portal.example/offerorganizer/")
            it.view(uri).newTask()
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        // requireContext means the fragment must be attached whenever the span is drawn.
        ds.color = fragment.requireContext().getSupportColor(R.color.color_primary)
    }
}
