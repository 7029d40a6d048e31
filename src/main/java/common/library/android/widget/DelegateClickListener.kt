/*
 * Click listener forwarding each click to target through performClick.
 */
package common.library.android.widget

import android.view.View

class DelegateClickListener(val target: View) : View.OnClickListener {

    override fun onClick(v: View) {
        target.performClick()
    }

}
