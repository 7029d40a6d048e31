package common.library.android.view

import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.LayoutRes

/**
 * A view for a dialog: the view itself, a layout resource, or a theme attribute referring to a
 * layout.
 */
sealed class RView {

    class Value(val value: View) : RView()

    class Res(@LayoutRes val value: Int) : RView()

    class Attr(@AttrRes val value: Int) : RView()
}
