/*
 * Sends throttled createVariant clicks to CreateVariantClickCollector. It suspends while
 * collecting, so later code in that coroutine waits.
 */
package ru.melrero.main.event

import common.library.android.coroutines.throttleUserInput
import common.library.android.widget.onClick

internal suspend fun EventFragment.collectCreateVariantClicks() {
    binding.createVariant.onClick
        .throttleUserInput()
        .collect(CreateVariantClickCollector(this))
}
