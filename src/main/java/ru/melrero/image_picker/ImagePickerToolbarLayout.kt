/*
 * Provides the image picker's custom toolbar by inflating its layout into the given container and
 * finding the toolbar by id in that view.
 */
package ru.melrero.image_picker

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import common.library.android.inflateBy
import ru.melrero.R
import ru.melrero.core.HasCustomToolbar

internal class ImagePickerToolbarLayout(style: HasCustomToolbar.CustomToolbarStyle) : HasCustomToolbar.CustomToolbar.Layout(style) {

	override fun onCreateView(container: ViewGroup): View = container.context.inflateBy(R.layout.layout_toolbar_image_picker, container)

	override fun getToolbar(view: View): Toolbar = view.findViewById(R.id.image_picker_toolbar)

	/**
	 * There is no app bar layout, so null is returned for every view.
	 */
	override fun getAppBarLayout(view: View): AppBarLayout? = null

}
