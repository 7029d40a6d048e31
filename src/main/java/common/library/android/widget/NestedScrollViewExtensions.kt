/*
 * Exposes a NestedScrollView's vertical scroll offset as a Flow that starts with the current
 * offset.
 */
package common.library.android.widget

import android.view.View
import androidx.core.widget.NestedScrollView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow

fun NestedScrollView.onScrollProgressChanged(): Flow<Int> = callbackFlow {
    trySend(scrollY)

    val onScrollListener = View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
        trySend(scrollY)
    }

    setOnScrollChangeListener(onScrollListener)

    // The cast selects View's overload, and clearing it leaves the view with no scroll-change
    // listener.
    awaitClose { setOnScrollChangeListener(null as View.OnScrollChangeListener?) }
}
