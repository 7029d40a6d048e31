package ru.melrero.main.vacancy_request_reject

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import common.library.android.inflateBy
import ru.melrero.R
import ru.melrero.core.HasCustomToolbar

/**
 * Layout adapter for toolbar.
 */
internal class VacancyRequestRejectingToolbarLayout : HasCustomToolbar.CustomToolbar.Layout() {

    /**
     * Inflates the white toolbar layout into [container].
     */
    override fun onCreateView(container: ViewGroup): View {
        return inflateBy(R.layout.layout_toolbar_white, container)
    }

    /**
     * Provide inner [Toolbar] instance, which belongs to provided [view] instance.
     */
    override fun getToolbar(view: View): Toolbar {
        // The white toolbar layout inflated in onCreateView must hold a Toolbar with this id.
        return view.findViewById(R.id.application_toolbar)
    }

    /**
     * This toolbar has no [AppBarLayout].
     */
    override fun getAppBarLayout(view: View): AppBarLayout? {
        // Null tells callers that this toolbar layout supplies no app bar to configure.
        return null
    }
}
