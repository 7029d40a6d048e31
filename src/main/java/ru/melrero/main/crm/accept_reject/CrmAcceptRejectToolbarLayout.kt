/*
 * Builds the accept/reject screen's custom toolbar by inflating the transparent accent toolbar
 * layout into the container and finding its app bar and toolbar by ID.
 */
package ru.melrero.main.crm.accept_reject

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import common.library.android.inflateBy
import ru.melrero.R
import ru.melrero.core.HasCustomToolbar

class CrmAcceptRejectToolbarLayout : HasCustomToolbar.CustomToolbar.Layout() {
    override fun onCreateView(container: ViewGroup): View =
        container.context.inflateBy(R.layout.layout_toolbar_transparent_accent, container)

    /**
     * The app bar lookup may yield null, while the toolbar is declared non-null.
     */
    override fun getAppBarLayout(view: View): AppBarLayout? = view.findViewById(R.id.task_appbar_transparent)
    override fun getToolbar(view: View): Toolbar = view.findViewById(R.id.application_toolbar)
}
