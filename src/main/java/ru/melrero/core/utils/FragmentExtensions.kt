/*
 * Helpers for system bar handling in fragments. A status bar color request is passed on to the
 * host activity. Dialogs get an insets listener that pads the root view and switches their window
 * to full-screen edge-to-edge.
 */
package ru.melrero.core.utils

import android.graphics.Color
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ru.melrero.core.BaseDialogFragment
import ru.melrero.core.ScaffoldActivity
import ru.melrero.core.window.StatusBarColor

/**
 * Does nothing when the fragment is detached or its activity is not a ScaffoldActivity.
 */
fun Fragment.setStatusBarColor(statusBarColor: StatusBarColor) {
    (activity as? ScaffoldActivity)?.setStatusBarColor(statusBarColor)
}

fun BaseDialogFragment.setupEdgeToEdge(binding: ViewBinding) {
    ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
        val systemBars = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
        )
        // The bottom padding takes the larger of the bars and the keyboard, so a 48 px navigation
        // bar with an 800 px keyboard gives 800.
        val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
        v.updatePadding(
            top = systemBars.top,
            left = systemBars.left,
            right = systemBars.right,
            bottom = maxOf(systemBars.bottom, ime.bottom)
        )

        // The window setup runs inside the listener, so it only takes effect once insets are first
        // dispatched.
        this.dialog?.window?.let {
            it.setLayout(MATCH_PARENT, MATCH_PARENT)
            it.statusBarColor = Color.TRANSPARENT

            WindowCompat.setDecorFitsSystemWindows(it, false)
            val insetsControllerCompat = WindowCompat.getInsetsController(it, it.decorView)
            insetsControllerCompat?.isAppearanceLightStatusBars = true
        }
        // Consuming the insets keeps them from reaching child views, so the content is not padded
        // twice.
        WindowInsetsCompat.CONSUMED
    }
}
