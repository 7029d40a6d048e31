/*
 * Supplies a custom toolbar layout: onCreateView inflates a white toolbar layout into the
 * container, and getToolbar then finds the Toolbar by id within a view.
 */
package ru.melrero.main.requests

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import common.library.android.inflateBy
import ru.melrero.R
import ru.melrero.core.HasCustomToolbar

class EventDetailedToolbarLayout : HasCustomToolbar.CustomToolbar.Layout() {
    // This toolbar has no app bar layout
    override fun getAppBarLayout(view: View): AppBarLayout? {
        // Callers get null and so have no app bar to configure.
        return null
    }

    override fun getToolbar(view: View): Toolbar {
        return view.findViewById(R.id.application_toolbar)
    }

    override fun onCreateView(container: ViewGroup): View {
        return container.context.inflateBy(R.layout.layout_toolbar_white, container)
    }
}
