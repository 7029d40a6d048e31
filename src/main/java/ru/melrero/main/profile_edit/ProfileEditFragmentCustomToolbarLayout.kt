/*
 * Builds the profile edit screen's custom toolbar by inflating a layout into the given container
 * and finding the toolbar in it by id.
 */
package ru.melrero.main.profile_edit

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar

import com.google.android.material.appbar.AppBarLayout

import common.library.android.inflateBy

import ru.melrero.R
import ru.melrero.core.HasCustomToolbar

class ProfileEditFragmentCustomToolbarLayout :
    HasCustomToolbar.CustomToolbar.Layout() {

    override fun onCreateView(container: ViewGroup): View = container
        .context
        .inflateBy(R.layout.layout_toolbar_white, container)

    override fun getToolbar(view: View): Toolbar = view
        .findViewById(R.id.application_toolbar)

    /**
     * This layout gives the caller no AppBarLayout, so it returns null.
     */
    override fun getAppBarLayout(view: View): AppBarLayout? = null
}
