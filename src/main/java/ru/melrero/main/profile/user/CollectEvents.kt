/*
 * Feeds the view model's events state into the fragment through EventsStateCollector.
 */
package ru.melrero.main.profile.user

suspend fun UserProfileFragment.collectEvents() {
    viewModel.eventsState.collect(EventsStateCollector(this))
}
