/*
 * Supplies the custom toolbar for the organizations filter screen. It inflates the empty toolbar
 * layout into the given container, then finds the toolbar in a view by its id. It returns null
 * when asked for an app bar layout.
 */
package ru.melrero.main.organizations

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar

import com.google.android.material.appbar.AppBarLayout

import common.library.android.inflateBy

import ru.melrero.R
import ru.melrero.core.HasCustomToolbar

class OrganizationsFilterToolbarLayout internal constructor() : HasCustomToolbar.CustomToolbar.Layout() {

    override fun onCreateView(container: ViewGroup): View {
        return inflateBy(R.layout.layout_toolbar_empty, container)
    }

    override fun getToolbar(view: View): Toolbar {
        return view.findViewById<Toolbar>(R.id.application_toolbar)
    }

    // The empty toolbar layout has no app bar.
    override fun getAppBarLayout(view: View): AppBarLayout? {
        return null
    }
}
