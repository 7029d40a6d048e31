/*
 * Sends throttled visit clicks to VisitClickCollector. It suspends while collecting, so later code
 * in that coroutine waits.
 */
package ru.melrero.main.event

import common.library.android.coroutines.throttleUserInput
import common.library.android.widget.onClick

internal suspend fun EventFragment.collectVisitClicks() {
    binding.visit.onClick
        .throttleUserInput()
        .collect(VisitClickCollector(this))
}
