/*
 * Inside the view lifecycle's repeatOnResume block, collects throttled adapter clicks into an
 * EventClickCollector.
 */
package ru.melrero.main.events

import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.throttleUserInput

internal fun observeEventClicks(fragment: EventsFragment) {
    fragment.viewLifecycleOwner.repeatOnResume {
        fragment.adapter.onClick.throttleUserInput().collect(EventClickCollector(fragment))
    }
}
