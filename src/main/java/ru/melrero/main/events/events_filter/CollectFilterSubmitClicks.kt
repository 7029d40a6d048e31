/*
 * Forwards throttled submit button taps to the view model until the collecting coroutine is
 * cancelled.
 */
package ru.melrero.main.events.events_filter

import common.library.android.coroutines.throttleUserInput
import common.library.android.widget.onClick

suspend fun EventsFilterFragment.collectFilterSubmitClicks() {
    binding.filterSubmit.onClick
        .throttleUserInput()
        .collect(SubmitClickCollector(this))
}
