/*
 * Shows messages as long-duration Material snackbars attached to the activity, but only while the
 * activity is resumed. A message whose text equals the no-connection phrase is not shown; instead,
 * the network monitor's simulateNetworkChange runs in the activity's lifecycle scope. The anchor
 * view is found on the first shown message and then reused. The first CoordinatorLayout under the
 * content view is preferred, with the content view itself as the fallback.
 */
package common.library.android.message

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import common.library.android.string.RString
import common.library.core.network.NetworkMonitor
import kotlinx.coroutines.launch

class SnackbarMessageDisplay(
    private val _activity: AppCompatActivity,
    private val _networkMonitor: NetworkMonitor
) : MessageDisplay {

    /**
     * Anchor view, cached on the first displayed message and reused for the lifetime of this
     * object.
     */
    private var _container: View? = null

    override fun showMessage(message: RString) {
        // Messages that arrive while the activity is not resumed are dropped, not queued.
        if (_activity.lifecycle.currentState != Lifecycle.State.RESUMED) {
            return
        }

        // The "no internet connection" message triggers a network re-check instead of a snackbar
        if (message.asString(_activity) == "Отсутствует соединение с интернетом") {
            _activity.lifecycleScope.launch {
                _networkMonitor.simulateNetworkChange()
            }
            return
        }
        val txt = message.asString(_activity)
        // Empty text shows nothing.
        if (txt.isNullOrEmpty()) {
            return
        }

        val container = if (_container != null) {
            _container!!
        } else {
            // Requires the activity's content view to exist, or the !! throws. When findContainer
            // finds no CoordinatorLayout, the content view itself becomes the anchor.
            val content = _activity.findViewById<View>(android.R.id.content)!!
            _container = findContainer(content) ?: content
            _container!!
        }
        val snackbar = Snackbar.make(
            container,
            txt,
            Snackbar.LENGTH_LONG
        )
        try {
            // Allows the message to wrap to up to five lines. If the text view cannot be found,
            // the error is logged and the snackbar still shows with its default line limit.
            val textView: TextView = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
            textView.maxLines = 5
        } catch (exception: Exception) {
            Log.e("SnackbarMessageDisplay", "Can't find R.id.snackbar_text in SnackBar")
        }
        snackbar.show()
    }

    private fun findContainer(view: View): View? {
        // Depth-first, pre-order search: the view itself is tested first, then each child in
        // order, and each child is searched fully before the next. Because children is a lazy
        // Sequence, firstOrNull stops at the first CoordinatorLayout found.
        return when (view) {
            is CoordinatorLayout -> {
                view
            }

            is ViewGroup -> {
                view.children
                    .map { findContainer(it) }
                    .firstOrNull { it != null }
            }

            else -> null
        }
    }
}
