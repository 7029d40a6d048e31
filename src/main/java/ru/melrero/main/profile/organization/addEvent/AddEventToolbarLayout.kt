/*
 * Provides the add-event screen's custom toolbar. It inflates the white toolbar layout into the
 * container, then finds the Toolbar in that view and sets the given title on it.
 */
package ru.melrero.main.profile.organization.addEvent

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar

import com.google.android.material.appbar.AppBarLayout

import common.library.android.inflateBy

import ru.melrero.R
import ru.melrero.core.HasCustomToolbar

internal class AddEventToolbarLayout(private val title: String) : HasCustomToolbar.CustomToolbar.Layout() {
    override fun onCreateView(container: ViewGroup): View =
        container.context.inflateBy(R.layout.layout_toolbar_white, container)

    /**
     * layout_toolbar_white must contain a Toolbar with id application_toolbar; it shows [title].
     */
    override fun getToolbar(view: View): Toolbar =
        view.findViewById<Toolbar>(R.id.application_toolbar).apply { title = this@AddEventToolbarLayout.title }

    /**
     * Returns null, so this layout supplies no AppBarLayout.
     */
    override fun getAppBarLayout(view: View): AppBarLayout? = null
}
