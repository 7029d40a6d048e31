/*
 * A clickable text span for the offer link, drawn in the primary color with no underline, that
 * emits Unit on the fragment's onOfferClick when tapped.
 */
package ru.melrero.main.vacancy_request

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import common.library.android.getSupportColor
import kotlinx.coroutines.launch
import ru.melrero.R

class OfferClickSpan(
    private val fragment: VacancyRequestFragment,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // The view lifecycle scope lets the suspending emit run and cancels it once the fragment's
        // view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.onOfferClick.emit(Unit)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        // requireContext throws if the fragment is not attached when the span is drawn.
        ds.color = fragment.requireContext().getSupportColor(R.color.color_primary)
    }
}
