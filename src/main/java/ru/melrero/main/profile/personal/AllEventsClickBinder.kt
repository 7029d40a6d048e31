/*
 * Sends throttled all-events clicks from the events adapter to AllEventsClickCollector, suspending
 * while it collects.
 */
package ru.melrero.main.profile.personal

import common.library.android.coroutines.throttleUserInput

internal suspend fun PersonalProfileFragment.bindAllEventsClicks() {
    eventsAdapter.onAllEventsClick
        .throttleUserInput()
        .collect(AllEventsClickCollector(this))
}
