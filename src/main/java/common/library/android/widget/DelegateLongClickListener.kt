/*
 * Long-click listener returning whatever target's performLongClick reports as handled.
 */
package common.library.android.widget

import android.view.View

class DelegateLongClickListener(val target: View) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        return target.performLongClick()
    }

}
