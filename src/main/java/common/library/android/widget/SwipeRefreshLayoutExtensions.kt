/*
 * Wraps a view in a SwipeRefreshLayout tinted with the theme's primary color and turns its refresh
 * gesture into a Flow, which onThrottleRefresh passes through throttleUserInput before invoking a
 * callback.
 */
package common.library.android.widget

import android.content.Context
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import common.library.android.resolveColor
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleUserInput
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun View.wrapIntoSwipeRefresh(context: Context = getContext()): SwipeRefreshLayout =
    SwipeRefreshLayout(context).apply {
        setPrimarySchemeColor()
        addView(this@wrapIntoSwipeRefresh)
    }

fun SwipeRefreshLayout.setPrimarySchemeColor(context: Context = getContext()) {
    // If the theme attribute does not resolve, the current color scheme is left as it is.
    context.resolveColor(android.R.attr.colorPrimary)?.let { setColorSchemeColors(it) }
}

fun SwipeRefreshLayout.onRefresh(): Flow<Unit> = callbackFlow {
    val listener = SwipeRefreshLayout.OnRefreshListener {
        trySend(Unit)
    }
    setOnRefreshListener(listener)

    // Runs when collection stops and clears the layout's only listener slot.
    awaitClose {
        setOnRefreshListener(null)
    }
}

suspend fun SwipeRefreshLayout.onThrottleRefresh(onRefresh: () -> Unit) {
    this.onRefresh()
        .throttleUserInput()
        .subscribeToFlow { onRefresh() }
}
