/*
 * Wraps LayoutInflater.inflate so the attach choice is in the name: the inflateInto variants
 * attach the new view to the parent, while the inflateBy variants use the parent only for layout
 * params and leave the view detached. Other variants get the inflater from the parent's or
 * receiver's context.
 */
package common.library.android

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun LayoutInflater.inflateInto(@LayoutRes layoutId: Int, parent: ViewGroup): View =
    inflate(layoutId, parent, true)

fun LayoutInflater.inflateBy(@LayoutRes layoutId: Int, parent: ViewGroup?): View =
    inflate(layoutId, parent, false)

fun inflateInto(@LayoutRes layoutId: Int, parent: ViewGroup) =
    LayoutInflater.from(parent.context).inflateInto(layoutId, parent)

fun inflateBy(@LayoutRes layoutId: Int, parent: ViewGroup) =
    LayoutInflater.from(parent.context).inflateBy(layoutId, parent)

fun Context.inflateBy(@LayoutRes layoutId: Int, parent: ViewGroup?): View =
    LayoutInflater.from(this).inflateBy(layoutId, parent)
