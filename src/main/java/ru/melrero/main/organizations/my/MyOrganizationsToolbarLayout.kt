/*
 * Supplies a custom toolbar. It inflates the transparent accent toolbar layout into the container,
 * finds the toolbar in that view by ID, and provides no app bar layout.
 */
package ru.melrero.main.organizations.my

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import common.library.android.inflateBy
import ru.melrero.R
import ru.melrero.core.HasCustomToolbar

class MyOrganizationsToolbarLayout: HasCustomToolbar.CustomToolbar.Layout(){
    override fun onCreateView(container: ViewGroup): View {
        return inflateBy(R.layout.layout_toolbar_transparent_accent, container)
    }

    override fun getToolbar(view: View): Toolbar {
        return view.findViewById(R.id.application_toolbar)
    }

    /**
     * Always null, so no AppBarLayout is handed back for this toolbar.
     */
    override fun getAppBarLayout(view: View): AppBarLayout? {
        return null
    }

}
