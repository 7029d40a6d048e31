/*
 * Provides the custom toolbar for the vacancies screen. It inflates a white toolbar layout with a
 * title into the given container. It then looks up the app bar and the toolbar by id inside that
 * inflated view.
 */
package ru.melrero.main.vacancies

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar

import com.google.android.material.appbar.AppBarLayout

import common.library.android.inflateBy

import ru.melrero.R
import ru.melrero.core.HasCustomToolbar

class VacanciesCustomToolbarLayout :
        HasCustomToolbar.CustomToolbar.Layout() {

    override fun onCreateView(
            container: ViewGroup
    ): View = inflateBy(
            R.layout.layout_toolbar_white_with_title, container
    )

    /**
     * Returns null when the inflated view has no app bar with this id.
     */
    override fun getAppBarLayout(
            view: View
    ): AppBarLayout? = view.findViewById(R.id.application_app_bar)

    override fun getToolbar(
            view: View
    ): Toolbar = view.findViewById(R.id.application_toolbar)
}
