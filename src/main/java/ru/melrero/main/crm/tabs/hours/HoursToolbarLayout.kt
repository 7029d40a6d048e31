/*
 * Supplies the hours screen's custom toolbar by inflating a transparent accent layout into the
 * container and finding its app bar and toolbar views by id.
 */
package ru.melrero.main.crm.tabs.hours

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import common.library.android.inflateBy
import ru.melrero.R
import ru.melrero.core.HasCustomToolbar

internal class HoursToolbarLayout : HasCustomToolbar.CustomToolbar.Layout() {

    override fun onCreateView(container: ViewGroup): View {
        return container.context.inflateBy(R.layout.layout_toolbar_transparent_accent, container)
    }

    /**
     * Returns null when the inflated layout has no view with this id, which the nullable return
     * type allows.
     */
    override fun getAppBarLayout(view: View): AppBarLayout? {
        return view.findViewById(R.id.task_appbar_transparent)
    }

    override fun getToolbar(view: View): Toolbar {
        return view.findViewById(R.id.application_toolbar)
    }
}
