/*
 * Supplies the tasks screen's custom toolbar: it inflates the white toolbar layout into the given
 * container, finds the toolbar in that view by id and reports no app bar layout.
 */
package ru.melrero.main.tasks

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import common.library.android.inflateBy
import ru.melrero.R
import ru.melrero.core.HasCustomToolbar

internal class TasksToolbarLayout : HasCustomToolbar.CustomToolbar.Layout() {

    override fun onCreateView(container: ViewGroup): View {
        return inflateBy(R.layout.layout_toolbar_white, container)
    }

    override fun getToolbar(view: View): Toolbar {
        // The inflated view must contain a view with this id; otherwise null reaches the non-null
        // Toolbar return type and throws.
        return view.findViewById(R.id.application_toolbar)
    }

    override fun getAppBarLayout(view: View): AppBarLayout? {
        return null
    }
}
