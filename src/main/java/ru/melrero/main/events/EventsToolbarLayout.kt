/*
 * Supplies the events screen's custom toolbar. onCreateView inflates the empty toolbar-with-title
 * layout into the container, and the two getters then look up the app bar and the toolbar by id
 * inside that inflated view.
 */
package ru.melrero.main.events

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar

import com.google.android.material.appbar.AppBarLayout

import common.library.android.inflateBy

import ru.melrero.R
import ru.melrero.core.HasCustomToolbar

class EventsToolbarLayout : HasCustomToolbar.CustomToolbar.Layout() {

    override fun onCreateView(container: ViewGroup): View = inflateBy(
        layoutId = R.layout.layout_toolbar_empty_with_title,
        parent = container
    )

    /**
     * Nullable, because findViewById returns null when the inflated layout has no view with this
     * id.
     */
    override fun getAppBarLayout(view: View): AppBarLayout? =
        view.findViewById(R.id.application_app_bar)

    override fun getToolbar(view: View): Toolbar =
        view.findViewById(R.id.application_toolbar)
}
