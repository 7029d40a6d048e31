package ru.melrero.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout

/**
 * A screen that puts its own toolbar into the scaffold's toolbar containers while it is started.
 */
interface HasCustomToolbar {

    /**
     * Where the toolbar goes: above the content, shifting it down, or over it.
     */
    enum class CustomToolbarStyle {
        ShiftContent,
        OverlapContent
    }

    abstract class CustomToolbar(val style: CustomToolbarStyle = CustomToolbarStyle.ShiftContent) {

        /**
         * No toolbar: every container is hidden.
         */
        object None : CustomToolbar()

        /**
         * A toolbar inflated into the container of its style. Either give the layout and the id of
         * its toolbar, or override the view lookups.
         */
        abstract class Layout(
            style: CustomToolbarStyle = CustomToolbarStyle.ShiftContent,
            @LayoutRes private val layoutId: Int = 0,
            @IdRes private val toolbarId: Int = 0
        ) : CustomToolbar(style) {

            constructor(@LayoutRes layoutId: Int, @IdRes toolbarId: Int) :
                this(CustomToolbarStyle.ShiftContent, layoutId, toolbarId)

            open fun onCreateView(container: ViewGroup): View =
                LayoutInflater.from(container.context).inflate(layoutId, container, false)

            open fun getToolbar(view: View): Toolbar = view.findViewById(toolbarId)

            /**
             * The app bar is the layout's root when it is one; it is then added in place of the
             * bare toolbar.
             */
            open fun getAppBarLayout(view: View): AppBarLayout? = view as? AppBarLayout
        }
    }

    fun onCreateCustomToolbar(): CustomToolbar = CustomToolbar.None
}
