/*
 * Supplies a custom toolbar for the filter screen by inflating an empty toolbar layout into the
 * container, then finding the toolbar in it by id.
 */
package ru.melrero.main.search.events.filter

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar

import com.google.android.material.appbar.AppBarLayout

import common.library.android.inflateBy

import ru.melrero.R
import ru.melrero.core.HasCustomToolbar

internal class EventsSearchFilterToolbarLayout : HasCustomToolbar.CustomToolbar.Layout() {

    override fun onCreateView(container: ViewGroup): View {
        return container.context.inflateBy(R.layout.layout_toolbar_empty, container)
    }

    /**
     * The view passed in must come from onCreateView, since only that layout holds
     * application_toolbar.
     */
    override fun getToolbar(view: View): Toolbar {
        return view.findViewById(R.id.application_toolbar)
    }

    /**
     * No AppBarLayout is given for this layout.
     */
    override fun getAppBarLayout(view: View): AppBarLayout? = null
}
