/*
 * Builds the custom toolbar by inflating an empty toolbar layout into the container. It then finds
 * the toolbar by id inside that inflated view.
 */
package ru.melrero.main.profile

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar

import com.google.android.material.appbar.AppBarLayout

import common.library.android.inflateBy

import ru.melrero.R
import ru.melrero.core.HasCustomToolbar

class VolunteerBookToolbarLayout : HasCustomToolbar.CustomToolbar.Layout() {

    override fun onCreateView(container: ViewGroup): View {
        return inflateBy(R.layout.layout_toolbar_empty, container)
    }

    /**
     * The view passed here must come from onCreateView, or the id lookup finds nothing.
     */
    override fun getToolbar(view: View): Toolbar = view.findViewById(R.id.application_toolbar)

    /**
     * This layout provides no AppBarLayout.
     */
    override fun getAppBarLayout(view: View): AppBarLayout? = null
}
