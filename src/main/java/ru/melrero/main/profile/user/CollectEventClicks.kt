/*
 * Forwards each throttled click on an event-list item to the view model.
 */
package ru.melrero.main.profile.user

import common.library.android.coroutines.throttleUserInput

suspend fun UserProfileFragment.collectEventClicks() {
    eventsAdapter.onItemClick.throttleUserInput().collect(EventClickCollector(this))
}
