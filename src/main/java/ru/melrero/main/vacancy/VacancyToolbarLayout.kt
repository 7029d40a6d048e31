/*
 * Supplies the vacancy screen's custom toolbar. It inflates the white toolbar layout into the
 * container, finds the toolbar by its id in that inflated view, and reports no app bar layout.
 */
package ru.melrero.main.vacancy

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import common.library.android.inflateBy
import ru.melrero.R
import ru.melrero.core.HasCustomToolbar

class VacancyToolbarLayout: HasCustomToolbar.CustomToolbar.Layout() {
    override fun onCreateView(container: ViewGroup): View {
        return inflateBy(
            R.layout.layout_toolbar_white,
            container
        )
    }

    override fun getToolbar(view: View): Toolbar {
        return view.findViewById(R.id.application_toolbar)
    }

    override fun getAppBarLayout(view: View): AppBarLayout? {
        return null
    }
}
