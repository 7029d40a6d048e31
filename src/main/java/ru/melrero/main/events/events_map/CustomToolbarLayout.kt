/*
 * Supplies the custom toolbar for this screen. onCreateView inflates the white toolbar-with-title
 * layout into the container, and the two getters then look up the app bar and the toolbar by id
 * inside that inflated view.
 */
package ru.melrero.main.events.events_map

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import common.library.android.inflateBy
import ru.melrero.R
import ru.melrero.core.HasCustomToolbar

class CustomToolbarLayout: HasCustomToolbar.CustomToolbar.Layout() {

    override fun onCreateView(container: ViewGroup): View {
        return inflateBy(R.layout.layout_toolbar_white_with_title, container)
    }

    /**
     * Both lookups expect the view returned by onCreateView, since that layout is the one shown
     * holding these ids.
     */
    override fun getAppBarLayout(view: View) = view.findViewById<AppBarLayout>(R.id.application_app_bar)

    override fun getToolbar(view: View): Toolbar = view.findViewById<Toolbar>(R.id.application_toolbar)
}
