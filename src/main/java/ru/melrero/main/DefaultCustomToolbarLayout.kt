/*
 * Supplies the default toolbar layout by inflating layout_toolbar into the given container and
 * finding its app bar and toolbar by id.
 */
package ru.melrero.main

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import common.library.android.inflateBy
import ru.melrero.R
import ru.melrero.core.HasCustomToolbar

class DefaultCustomToolbarLayout : HasCustomToolbar.CustomToolbar.Layout() {

    override fun onCreateView(container: ViewGroup): View = container.context.inflateBy(
        R.layout.layout_toolbar,
        container,
    )

    /**
     * The return type is nullable, so a layout without toolbar_app_bar yields null here.
     */
    override fun getAppBarLayout(view: View): AppBarLayout? = view.findViewById(R.id.toolbar_app_bar)

    override fun getToolbar(view: View): Toolbar = view.findViewById(R.id.toolbar)
}
