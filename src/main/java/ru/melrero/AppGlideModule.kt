package ru.melrero

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

fun Context.getImages(): RequestManager = Glide.with(this)

fun Activity.getImages(): RequestManager = Glide.with(this)

fun FragmentActivity.getImages(): RequestManager = Glide.with(this)

fun View.getImages(): RequestManager = Glide.with(this)

fun Fragment.getImages(): RequestManager = Glide.with(this)

/**
 * A ViewHolder has no lifecycle of its own, so requests are bound through its itemView instead.
 */
fun RecyclerView.ViewHolder.getImages(): RequestManager = Glide.with(this.itemView)
