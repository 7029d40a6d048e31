/*
 * Holds the dialog_alert layout's root and its four child views as typed fields. inflate builds
 * the layout detached, adds it to the parent only when asked, then passes it to bind, which looks
 * up each view by id.
 */
package common.library.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import common.library.android.R

/**
 * Binding of layout/dialog_alert: a header, a text and the cancel and confirm buttons.
 */
class DialogAlertBinding private constructor(
    private val rootView: LinearLayout,
    val cancel: MaterialButton,
    val confirm: MaterialButton,
    val header: TextView,
    val title: TextView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): DialogAlertBinding {
            // Inflates with attach false so the result is the layout's own root rather than the
            // parent; attaching happens on the next line. With a null parent, nothing is attached.
            val root = inflater.inflate(R.layout.dialog_alert, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Throws ClassCastException if the root is not a LinearLayout, and NullPointerException if
         * any of the four ids is absent.
         */
        @JvmStatic
        fun bind(rootView: View): DialogAlertBinding = DialogAlertBinding(
            rootView as LinearLayout,
            rootView.findViewById(R.id.cancel)!!,
            rootView.findViewById(R.id.confirm)!!,
            rootView.findViewById(R.id.header)!!,
            rootView.findViewById(R.id.title)!!,
        )
    }
}
