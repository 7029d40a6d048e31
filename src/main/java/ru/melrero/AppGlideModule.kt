/*
 * Adds an images property to contexts, activities, views, fragments and view holders, each
 * returning Glide's RequestManager for that receiver.
 */
package ru.melrero

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

val Context.images: RequestManager get() = Glide.with(this)

val Activity.images: RequestManager get() = Glide.with(this)

val FragmentActivity.images: RequestManager get() = Glide.with(this)

val View.images: RequestManager get() = Glide.with(this)

val Fragment.images: RequestManager get() = Glide.with(this)

/**
 * A view holder is not a view, so Glide is bound to its itemView and follows that view's host.
 */
val RecyclerView.ViewHolder.images: RequestManager get() = Glide.with(this.itemView)
