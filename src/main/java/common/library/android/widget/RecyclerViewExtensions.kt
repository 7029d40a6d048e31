/*
 * Provides RecyclerView scroll helpers: two Flows built with callbackFlow that register an
 * OnScrollListener when collected and remove it when the collector closes, and a callback that
 * fires near the end of the list. The end-reached listener, unlike the flows, is added permanently
 * and never removed here.
 */
package common.library.android.widget

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow

private const val ITEMS_COUNT_GAP = 3

fun RecyclerView.onScrollStateChangedFlow(): Flow<RecyclerViewScrollState> = callbackFlow {
    val listener = object: RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            RecyclerViewScrollState.tryByCode(newState)?.let { state ->
                trySend(state)
            }
        }
    }
    addOnScrollListener(listener)

    awaitClose { removeOnScrollListener(listener) }
}

fun RecyclerView.onScrollProgressChangedFlow(orientation: Int = RecyclerView.VERTICAL): Flow<Int> =
    callbackFlow {
        // Summed from deltas seen after collection starts, so it begins at 0 whatever the view's
        // real offset is, and nothing resets it.
        var totalScroll = 0

        trySend(totalScroll)

        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Any orientation value other than VERTICAL sums horizontal deltas.
                if (orientation == RecyclerView.VERTICAL) {
                    totalScroll += dy
                } else {
                    totalScroll += dx
                }

                trySend(totalScroll)
            }
        }

        addOnScrollListener(scrollListener)

        awaitClose {
            removeOnScrollListener(scrollListener)
        }
    }

fun RecyclerView.addOnEndReachedListener(
    itemCountGap: Int = ITEMS_COUNT_GAP,
    onEndReached: () -> Unit
) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager ?: return

            val itemCount = layoutManager.itemCount

            // A missing or unrecognised layout manager skips the check entirely.
            val lastVisibleItemPosition = when (layoutManager) {

                is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()

                is GridLayoutManager -> layoutManager.findLastVisibleItemPosition()

                is StaggeredGridLayoutManager -> {
                    val lastVisibleItemPositions = IntArray(layoutManager.spanCount)

                    layoutManager.findLastVisibleItemPositions(lastVisibleItemPositions)

                    // With several spans, the furthest visible position across all spans decides
                    // whether the end is near.
                    lastVisibleItemPositions.maxOrNull() ?: 0
                }

                else -> return
            }

            // With 20 items and the default gap of 3, this fires once position 16 is visible, and
            // again on every later scroll event.
            if (lastVisibleItemPosition >= itemCount - 1 - itemCountGap) {
                onEndReached()
            }
        }
    })
}
