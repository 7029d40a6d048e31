/*
 * Same vertical-scroll lock as NonScrollingLayoutManagerA: a LinearLayoutManager whose
 * RecyclerView does not scroll its items vertically.
 */
package ru.melrero.main.posts.createPost.selectPostType

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

/** Список не скроллится вертикально */
class NonScrollingLayoutManagerB(context: Context) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean = false
}
