/*
 * Supplies a custom toolbar by inflating an empty toolbar layout into the container and finding
 * the toolbar in it by id.
 */
package ru.melrero.main.vacancies

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import common.library.android.inflateBy
import ru.melrero.R
import ru.melrero.core.HasCustomToolbar

class VacanciesFilterToolbarLayout : HasCustomToolbar.CustomToolbar.Layout() {

    override fun onCreateView(container: ViewGroup): View =
        inflateBy(
            R.layout.layout_toolbar_empty,
            container
        )

    /**
     * Returns null, so no app bar layout is provided.
     */
    override fun getAppBarLayout(view: View): AppBarLayout? =
        null

    override fun getToolbar(view: View): Toolbar =
        view.findViewById(R.id.application_toolbar)
}
