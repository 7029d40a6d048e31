/*
 * Supplies the toolbar for the organization requests screen. onCreateView inflates the empty
 * toolbar layout into the given container. The Toolbar is then looked up by id inside that
 * inflated view, and no AppBarLayout is returned.
 */
package ru.melrero.main.requests.organization

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar

import com.google.android.material.appbar.AppBarLayout

import common.library.android.inflateBy

import ru.melrero.R
import ru.melrero.core.HasCustomToolbar

class OrganizationRequestsFragmentCustomToolbarLayout : HasCustomToolbar.CustomToolbar.Layout() {

    override fun onCreateView(container: ViewGroup): View =
        inflateBy(R.layout.layout_toolbar_empty, container)

    /**
     * Expects the view created by onCreateView, because application_toolbar is searched for only
     * inside it.
     */
    override fun getToolbar(view: View): Toolbar = view.findViewById(R.id.application_toolbar)

    // The empty toolbar layout has no app bar.
    override fun getAppBarLayout(view: View): AppBarLayout? = null
}
