/*
 * Sends throttled event item clicks from the adapter to EventClickCollector, suspending while it
 * collects.
 */
package ru.melrero.main.profile.personal

import common.library.android.coroutines.throttleUserInput

internal suspend fun PersonalProfileFragment.bindEventClicks() {
    eventsAdapter.onItemClick.throttleUserInput()
        .collect(EventClickCollector(this))
}
