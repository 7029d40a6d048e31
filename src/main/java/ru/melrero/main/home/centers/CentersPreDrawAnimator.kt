/*
 * When run, fades the available and request service lists in the fragment's binding to full
 * opacity, both starting together.
 */
package ru.melrero.main.home.centers

import android.view.View

internal class CentersPreDrawAnimator(
    private val view: View,
    private val fragment: CentersFragment
) : Runnable {
    override fun run() {
        // Both lists share this duration, so they finish fading at the same moment.
        val duration = 150L

        with(fragment.binding) {
            availableServicesList.animate().alpha(1f).setDuration(duration).start()
            requestsServicesList.animate().alpha(1f).setDuration(duration).start()
        }
    }
}
