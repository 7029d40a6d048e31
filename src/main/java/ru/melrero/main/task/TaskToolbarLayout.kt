/*
 * Inflates the white task toolbar layout into the given container. It then finds that layout's app
 * bar and toolbar by id within the view that onCreateView returns.
 */
package ru.melrero.main.task

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar

import com.google.android.material.appbar.AppBarLayout

import common.library.android.inflateBy

import ru.melrero.R
import ru.melrero.core.HasCustomToolbar

class TaskToolbarLayout : HasCustomToolbar.CustomToolbar.Layout() {

    override fun onCreateView(container: ViewGroup): View =
        inflateBy(R.layout.layout_toolbar_task_white, container)

    /**
     * The return type is nullable, so a layout without this id yields null instead of failing.
     */
    override fun getAppBarLayout(view: View): AppBarLayout? =
        view.findViewById(R.id.task_appbar_white)

    override fun getToolbar(view: View): Toolbar =
        view.findViewById(R.id.task_toolbar_white)
}
