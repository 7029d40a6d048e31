/*
 * Supplies this screen's custom toolbar. It inflates the white toolbar layout into the container
 * and looks the Toolbar up by application_toolbar in the inflated view. It provides no
 * AppBarLayout.
 */
package ru.melrero.main.profile_edit.organization

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import common.library.android.inflateBy
import ru.melrero.R
import ru.melrero.core.HasCustomToolbar

internal class ProfileOrganizationEditToolbarLayout : HasCustomToolbar.CustomToolbar.Layout() {

    override fun onCreateView(container: ViewGroup): View =
        container.context.inflateBy(R.layout.layout_toolbar_white, container)

    override fun getToolbar(view: View): Toolbar =
        view.findViewById(R.id.application_toolbar)

    /**
     * Returning null means this toolbar comes with no AppBarLayout.
     */
    override fun getAppBarLayout(view: View): AppBarLayout? = null
}
