/*
 * Supplies the create-organization screen's custom toolbar. It inflates the white toolbar layout
 * into the given container, then looks up the Toolbar by its id in that inflated view. It never
 * provides an app bar layout.
 */
package ru.melrero.main.profile.becomeOrganizator

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar

import com.google.android.material.appbar.AppBarLayout

import common.library.android.inflateBy

import ru.melrero.R
import ru.melrero.core.HasCustomToolbar

class CreateOrganizationToolbarLayout :
    HasCustomToolbar.CustomToolbar.Layout() {

    override fun onCreateView(
        container: ViewGroup
    ): View =
        inflateBy(R.layout.layout_toolbar_white, container)

    override fun getToolbar(
        view: View
    ): Toolbar =
        view.findViewById(R.id.application_toolbar)

    /**
     * Always null, so this layout never hands the caller an AppBarLayout.
     */
    override fun getAppBarLayout(view: View): AppBarLayout? {
        return null
    }
}
