/*
 * Provides the profile screen's custom toolbar by inflating an empty toolbar layout into the given
 * container and finding its toolbar view by id; it supplies no app bar layout.
 */
package ru.melrero.main.profile.user

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar

import com.google.android.material.appbar.AppBarLayout

import common.library.android.inflateBy

import ru.melrero.R
import ru.melrero.core.HasCustomToolbar

class ProfileToolbarLayout : HasCustomToolbar.CustomToolbar.Layout() {

    override fun onCreateView(container: ViewGroup): View {
        return inflateBy(R.layout.layout_toolbar_empty, container)
    }

    override fun getToolbar(view: View): Toolbar {
        return view.findViewById(R.id.application_toolbar)
    }

    override fun getAppBarLayout(view: View): AppBarLayout? {
        return null
    }
}
