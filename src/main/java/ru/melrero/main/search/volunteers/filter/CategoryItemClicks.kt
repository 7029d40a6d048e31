/*
 * Collects category item clicks from the adapter and passes each emitted item to the view model,
 * suspending until the flow completes or the caller is cancelled.
 */
package ru.melrero.main.search.volunteers.filter

internal suspend fun VolunteersSearchFilterFragment.collectCategoryItemClicks() {
    adapter.onCategoryItemClick
        .collect {
            viewModel.onCategoryClick(it)
        }
}
