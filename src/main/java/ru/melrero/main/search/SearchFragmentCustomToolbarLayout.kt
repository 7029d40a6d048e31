/*
 * Builds the search screen's custom toolbar by inflating a white toolbar layout and exposing its
 * app bar and toolbar views.
 */
package ru.melrero.main.search

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import common.library.android.inflateBy
import ru.melrero.R
import ru.melrero.core.HasCustomToolbar

internal class SearchFragmentCustomToolbarLayout : HasCustomToolbar.CustomToolbar.Layout() {
    override fun onCreateView(container: ViewGroup) =
        container.context.inflateBy(R.layout.layout_toolbar_white, container)

    /**
     * Takes the view that onCreateView returned and finds its app bar by id.
     */
    override fun getAppBarLayout(view: View) =
        view.findViewById<AppBarLayout>(R.id.application_app_bar)

    /**
     * The return type is non-null, so a view without this id fails here instead of yielding null.
     */
    override fun getToolbar(view: View): Toolbar =
        view.findViewById<Toolbar>(R.id.application_toolbar)
}
