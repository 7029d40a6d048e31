/*
 * Clickable span for the conditions link: a tap emits Unit to the fragment's
 * onRegistrationConditionsClick, and the text is drawn in the primary color without an underline.
 */
package ru.melrero.registration_social_network

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import common.library.android.getSupportColor
import kotlinx.coroutines.launch
import ru.melrero.R

internal class ConditionsClickableSpan(
    private val fragment: SocialNetworkRegistrationFragment
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // emit suspends, so it runs in a coroutine scoped to the fragment's view lifecycle.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.onRegistrationConditionsClick.emit(Unit)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = fragment.requireContext().getSupportColor(R.color.color_primary)
    }
}
