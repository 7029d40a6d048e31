/*
 * Maps readable names to the WindowManager soft-input state constants; value holds the raw
 * constant for use when a window's soft-input mode is set.
 */
package common.library.android.soft_input

import android.view.WindowManager

enum class SoftInputState(val value: Int) {
    Unspecified(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED),
    Unchanged(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED),
    Hidden(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN),
    AlwaysHidden(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN),
    Visible(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE),
    AlwaysVisible(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
}
