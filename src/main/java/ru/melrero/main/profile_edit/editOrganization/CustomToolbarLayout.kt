/*
 * Supplies the edit-organization screen's custom toolbar: it inflates the white toolbar layout
 * into the container and hands back its Toolbar by id. Any inflated view must contain
 * R.id.application_toolbar or the lookup fails.
 */
package ru.melrero.main.profile_edit.editOrganization

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import common.library.android.inflateBy
import ru.melrero.R
import ru.melrero.core.HasCustomToolbar

class CustomToolbarLayout : HasCustomToolbar.CustomToolbar.Layout() {

    override fun onCreateView(container: ViewGroup): View =
        container.context.inflateBy(R.layout.layout_toolbar_white, container)

    override fun getToolbar(view: View): Toolbar = view.findViewById(R.id.application_toolbar)

    /**
     * Always null, so the custom toolbar is provided with no AppBarLayout.
     */
    override fun getAppBarLayout(view: View): AppBarLayout? = null
}
