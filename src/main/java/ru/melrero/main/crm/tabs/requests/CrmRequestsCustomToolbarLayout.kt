/*
 * Supplies a custom toolbar layout: it inflates a layout into the container, then finds its app
 * bar and toolbar in that view by id.
 */
package ru.melrero.main.crm.tabs.requests

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar

import com.google.android.material.appbar.AppBarLayout

import common.library.android.inflateBy

import ru.melrero.R
import ru.melrero.core.HasCustomToolbar

class CrmRequestsCustomToolbarLayout internal constructor() : HasCustomToolbar.CustomToolbar.Layout() {
    override fun onCreateView(container: ViewGroup): View = container.context.inflateBy(
        R.layout.layout_toolbar_transparent_accent,
        container
    )

    /**
     * The result is nullable because findViewById gives null when no view has this id.
     */
    override fun getAppBarLayout(view: View): AppBarLayout? =
        view.findViewById(R.id.task_appbar_transparent)

    override fun getToolbar(view: View): Toolbar = view.findViewById(R.id.application_toolbar)
}
