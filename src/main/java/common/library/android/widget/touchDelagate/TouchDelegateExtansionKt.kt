/*
 * Installs a composite delegate on this view, deferred through post so that hit rectangles are
 * read after layout.
 */
@file:JvmName("TouchDelegateExtansionKt")

package common.library.android.widget.touchDelagate

import android.view.View

import common.library.android.dimension.Dimension

fun View.expandTouchFor(extraSpace: Dimension, vararg views: View) {
    post {
        CompositeTouchDelegate(this).apply { expandTouch(extraSpace, views) }.also(::setTouchDelegate)
    }
}
