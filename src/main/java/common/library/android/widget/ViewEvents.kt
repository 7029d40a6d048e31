package common.library.android.widget

import android.view.View
import android.widget.CompoundButton

/** A click on [view]. */
data class ClickEvent(val view: View)

/** [view] was checked or unchecked. */
data class CheckedEvent(val view: CompoundButton, val isChecked: Boolean)
