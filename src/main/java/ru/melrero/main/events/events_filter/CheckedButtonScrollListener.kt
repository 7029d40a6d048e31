/*
 * Scrolls the strip to the button once the first layout pass completes.
 */
package ru.melrero.main.events.events_filter

import android.view.ViewTreeObserver
import android.widget.HorizontalScrollView
import android.widget.RadioButton

class CheckedButtonScrollListener(
    private val button: RadioButton,
    private val horizontalScrollView: HorizontalScrollView
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removed first so later layouts don't scroll again.
        button.viewTreeObserver.removeOnGlobalLayoutListener(this)
        horizontalScrollView.smoothScrollTo(button.left - 200, 0)
    }

}
