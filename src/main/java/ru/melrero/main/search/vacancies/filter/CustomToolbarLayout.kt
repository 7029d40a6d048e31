/*
 * Builds the filter screen's toolbar from the empty toolbar layout; getToolbar expects a view made
 * by onCreateView, because it looks up the application toolbar inside that view.
 */
package ru.melrero.main.search.vacancies.filter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import common.library.android.inflateBy
import ru.melrero.R
import ru.melrero.core.HasCustomToolbar

internal class CustomToolbarLayout : HasCustomToolbar.CustomToolbar.Layout() {
    override fun onCreateView(container: ViewGroup): View {
        return container.context.inflateBy(
            layoutId = R.layout.layout_toolbar_empty,
            parent = container,
        )
    }

    override fun getToolbar(view: View): Toolbar {
        return view.findViewById(R.id.application_toolbar)
    }

    /**
     * Always null, so this layout reports no app bar layout.
     */
    override fun getAppBarLayout(view: View): AppBarLayout? {
        return null
    }
}
