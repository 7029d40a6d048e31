/*
 * Supplies a custom toolbar from an empty toolbar layout: onCreateView inflates it into the
 * container, getToolbar finds the Toolbar inside that view, and no AppBarLayout is offered.
 */
package ru.melrero.main.organization

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar

import com.google.android.material.appbar.AppBarLayout

import common.library.android.inflateBy

import ru.melrero.R
import ru.melrero.core.HasCustomToolbar

class OrganizationToolbarLayout : HasCustomToolbar.CustomToolbar.Layout() {

    override fun onCreateView(container: ViewGroup): View {
        return inflateBy(R.layout.layout_toolbar_empty, container)
    }

    override fun getToolbar(view: View): Toolbar {
        // The inflated layout must contain application_toolbar for this lookup to yield a Toolbar.
        return view.findViewById(R.id.application_toolbar)
    }

    // The empty toolbar layout has no app bar.
    override fun getAppBarLayout(view: View): AppBarLayout? {
        return null
    }
}
