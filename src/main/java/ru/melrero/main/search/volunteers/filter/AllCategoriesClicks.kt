/*
 * Collects all-categories clicks from the adapter and forwards each one to
 * viewModel.onIsOrganizerClick, suspending while the flow stays active.
 */
package ru.melrero.main.search.volunteers.filter

internal suspend fun VolunteersSearchFilterFragment.collectAllCategoriesClicks() {
    adapter.onAllCategoriesClick.collect {
        viewModel.onIsOrganizerClick()
    }
}
