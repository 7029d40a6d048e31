/*
 * Supplies the profile screen's custom toolbar by inflating a transparent accent toolbar layout.
 * It then gives the host the app bar and toolbar found by id inside that inflated view.
 */
package ru.melrero.main.crm.request

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import common.library.android.inflateBy
import ru.melrero.R
import ru.melrero.core.HasCustomToolbar

/**
 * Defines toolbar layout for profile screen.
 */
class CrmVolunteerRequestToolbarLayout : HasCustomToolbar.CustomToolbar.Layout() {

    override fun onCreateView(container: ViewGroup): View {
        return container.context.inflateBy(
            R.layout.layout_toolbar_transparent_accent,
            container
        )
    }

    /**
     * May return null if the inflated layout has no view with this id.
     */
    override fun getAppBarLayout(view: View): AppBarLayout? {
        return view.findViewById(R.id.task_appbar_transparent)
    }

    override fun getToolbar(view: View): Toolbar {
        return view.findViewById(R.id.application_toolbar)
    }

}
