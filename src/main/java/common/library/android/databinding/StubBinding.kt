/*
 * Holds the stub layout's root and its content, icon, label and name views as typed fields.
 * inflate builds the layout without attaching it, optionally adds it to the parent, and hands the
 * root to bind, which finds each child by id.
 */
package common.library.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import common.library.android.R

/**
 * Binding of layout/stub: an icon, the tab name and a label above the content container.
 */
class StubBinding private constructor(
    private val rootView: LinearLayout,
    val stubContent: FrameLayout,
    val stubIcon: ImageView,
    val stubLabel: TextView,
    val stubName: TextView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): StubBinding {
            // The root is inflated detached so that the inflated view, not the parent, is
            // returned; addView below attaches it when requested and a parent exists.
            val root = inflater.inflate(R.layout.stub, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * A root that is not a LinearLayout throws ClassCastException; a missing stub___ id throws
         * NullPointerException.
         */
        @JvmStatic
        fun bind(rootView: View): StubBinding = StubBinding(
            rootView as LinearLayout,
            rootView.findViewById(R.id.stub___content)!!,
            rootView.findViewById(R.id.stub___icon)!!,
            rootView.findViewById(R.id.stub___label)!!,
            rootView.findViewById(R.id.stub___name)!!,
        )
    }
}
