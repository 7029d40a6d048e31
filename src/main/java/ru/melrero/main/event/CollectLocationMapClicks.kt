/*
 * Sends throttled locationShowMap clicks to MapClickCollector. It suspends while collecting, so
 * later code in that coroutine waits.
 */
package ru.melrero.main.event

import common.library.android.coroutines.throttleUserInput
import common.library.android.widget.onClick

internal suspend fun EventFragment.collectLocationMapClicks() {
    binding.locationShowMap.onClick
        .throttleUserInput()
        .collect(MapClickCollector(this))
}
