/*
 * Supplies a custom toolbar layout: its view is built from layout_toolbar_empty inside the
 * container, the toolbar is looked up in that view by id, and no app bar layout is offered.
 */
package ru.melrero.main.profile.comments

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import common.library.android.inflateBy
import ru.melrero.R
import ru.melrero.core.HasCustomToolbar

class CommentsToolbarLayout : HasCustomToolbar.CustomToolbar.Layout() {

    override fun onCreateView(container: ViewGroup): View =
        inflateBy(R.layout.layout_toolbar_empty, container)

    override fun getToolbar(view: View): Toolbar = view.findViewById(R.id.application_toolbar)

    /**
     * Null means this layout exposes no AppBarLayout.
     */
    override fun getAppBarLayout(view: View): AppBarLayout? = null
}
