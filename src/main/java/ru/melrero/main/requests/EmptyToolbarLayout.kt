/*
 * Supplies a custom toolbar layout. It inflates layout_toolbar_empty into the container, finds the
 * toolbar by its application_toolbar id and reports no app bar.
 */
package ru.melrero.main.requests

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import common.library.android.inflateBy
import ru.melrero.R
import ru.melrero.core.HasCustomToolbar

open class EmptyToolbarLayout : HasCustomToolbar.CustomToolbar.Layout() {

    override fun onCreateView(container: ViewGroup): View {
        return inflateBy(
            R.layout.layout_toolbar_empty,
            container
        )
    }

    /**
     * The inflated view must contain application_toolbar, or the lookup yields null against the
     * non-null Toolbar return type.
     */
    override fun getToolbar(view: View): Toolbar {
        return view.findViewById(R.id.application_toolbar)
    }

    /**
     * Always null, so there is no AppBarLayout.
     */
    override fun getAppBarLayout(view: View): AppBarLayout? = null
}
