/*
 * Supplies the requests viewer's toolbar by inflating an empty toolbar layout into the container
 * and then looking up the toolbar in that inflated view. No app bar layout is reported.
 */
package ru.melrero.main.requests

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import common.library.android.inflateBy
import ru.melrero.R
import ru.melrero.core.HasCustomToolbar

internal class RequestsViewerFragmentCustomToolbarLayout : HasCustomToolbar.CustomToolbar.Layout() {

    override fun onCreateView(container: ViewGroup): View =
        container.context.inflateBy(R.layout.layout_toolbar_empty, container)

    /**
     * The inflated layout must contain application_toolbar, because a missing view fails the
     * non-null Toolbar return.
     */
    override fun getToolbar(view: View): Toolbar =
        view.findViewById<Toolbar>(R.id.application_toolbar)

    override fun getAppBarLayout(view: View): AppBarLayout? = null
}
