/*
 * Maps readable names to the WindowManager soft-input adjust constants, exposed through value for
 * use in window soft-input mode settings.
 */
package common.library.android.soft_input

import android.view.WindowManager

enum class SoftInputMode(val value: Int) {
    AdjustUnspecified(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED),
    AdjustResize(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE),
    AdjustPan(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN),
    AdjustNothing(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
}
