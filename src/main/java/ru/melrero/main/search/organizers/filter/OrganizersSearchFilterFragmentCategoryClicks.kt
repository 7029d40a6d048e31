/*
 * Forwards each category click from the adapter's flow to viewModel.onCategoryClick, suspending
 * while collecting.
 */
package ru.melrero.main.search.organizers.filter

internal suspend fun OrganizersSearchFilterFragment.collectCategoryClicks() {
    adapter.onCategoryItemClick.collect(viewModel::onCategoryClick)
}
