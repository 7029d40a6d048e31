/*
 * Extension helpers for RecyclerView and its ViewHolder: access to the item view's context,
 * binding code scoped to the item view, entry points for the spacing-decoration builder, a touch
 * blocker, and snapping that is skipped at the ends of the list.
 */
package common.library.android.widget.recycler_view

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

public val RecyclerView.ViewHolder.context: Context get() = itemView.context

public fun RecyclerView.ViewHolder.bindItemView(binder: View.() -> Unit) {
  itemView.binder()
}

public fun RecyclerView.ViewHolder.spacingDecoration(
  block: SpacingItemDecoration.Companion.(RecyclerView.ViewHolder) -> Unit,
) {
  // The companion is the receiver and the holder is the argument. Nothing is returned, so any
  // effect must happen inside the block.
  SpacingItemDecoration.block(this)
}

public fun RecyclerView.addSpacingItemDecoration(
  creator: SpacingItemDecoration.BuilderSteps.Start.() -> SpacingItemDecoration.BuilderSteps.Build,
) {
  // The creator must take the builder from its start step to its build step; the resulting
  // decoration is then added.
  this.addItemDecoration(
    SpacingItemDecoration.Config.start.creator().build(),
  )
}

public fun RecyclerView.interceptTouchEvents() {
  this.addOnItemTouchListener(
    object : RecyclerView.OnItemTouchListener {
      // Intercepting every event sends the gesture to this listener's empty onTouchEvent, so
      // neither the items nor the list's scrolling ever receive touches.
      override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = true
      override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
      override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    },
  )
}

public fun RecyclerView.attachPagerSnapHelper() {
  // A fling listener that is already set means a snap helper or other fling handler is present,
  // and attaching another snap helper would throw IllegalStateException. The call therefore does
  // nothing.
  if (this.onFlingListener != null) {
    return
  }
  val _snapHelper = object : LinearSnapHelper() {

    // Snaps only when the list is scrolled away from both its first and its last item.
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
      val linearLayoutManager = layoutManager as? LinearLayoutManager
        ?: return super.findSnapView(layoutManager)
      return when {
        linearLayoutManager.isValidSnap() -> super.findSnapView(layoutManager)
        else -> null
      }
    }

    private fun LinearLayoutManager.isValidSnap(): Boolean =
      when {
        // With 10 items, a first fully visible position of 0 or a last one of 9 means no snap.
        // Positions 3 to 5 snap to the view the parent class picks. A partly visible first item
        // gives -1, which also counts as away from the start.
        this.findFirstCompletelyVisibleItemPosition() != 0 -> when {
          this.findLastCompletelyVisibleItemPosition() != this.itemCount - 1 -> true
          else -> false
        }
        else -> false
      }

  }
  _snapHelper.attachToRecyclerView(
    this,
  )
}
