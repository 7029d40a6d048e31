/*
 * Runnable that passes the content view's current scrollY to syncScrollToFunctionsButton.
 */
package ru.melrero.main.event

import android.view.View

@Suppress("FunctionName")
internal fun ScrollSyncOnPreDraw(view: View, fragment: EventFragment): Runnable = Runnable {
    with(fragment) { syncScrollToFunctionsButton(binding.content.scrollY) }
}
