package ru.melrero.main.profile

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.lifecycle.lifecycleScope

import common.library.android.getSupportColor

import kotlinx.coroutines.launch

import ru.melrero.R

/**
 * Defines the action that will be taken when the text field of the banner is clicked.
 */
class BannerClickSpan(
    private val fragment: VolunteerBookFragment
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // emit may suspend, so it runs in the view lifecycle scope and is cancelled when the view
        // is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.onBannerClick.emit(Unit)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        // requireContext throws if the fragment is detached.
        ds.color = fragment.requireContext().getSupportColor(R.color.color_violet)
    }
}
