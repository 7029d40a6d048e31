/*
 * Supplies a custom toolbar layout: inflates the white toolbar layout into the given container and
 * finds its toolbar by id.
 */
package ru.melrero.main.vacancy_request

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar

import com.google.android.material.appbar.AppBarLayout

import common.library.android.inflateBy

import ru.melrero.R
import ru.melrero.core.HasCustomToolbar

internal class WhiteToolbarLayout :
    HasCustomToolbar.CustomToolbar.Layout() {

    override fun onCreateView(container: ViewGroup): View =
        inflateBy(R.layout.layout_toolbar_white, container)

    override fun getToolbar(view: View): Toolbar =
        view.findViewById(R.id.application_toolbar)

    /**
     * Always null, so this layout gives the caller no AppBarLayout.
     */
    override fun getAppBarLayout(view: View): AppBarLayout? = null
}
