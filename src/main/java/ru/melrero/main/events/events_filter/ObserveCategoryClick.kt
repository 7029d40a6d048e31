/*
 * Forwards category clicks, after throttleUserInput(100), to the view model, which receives only
 * the clicked category's id.
 */
package ru.melrero.main.events.events_filter

import common.library.android.coroutines.throttleUserInput

internal suspend fun EventsFilterFragment.observeCategoryClick() {
    adapter.onCategoryItemClick.throttleUserInput(100).collect { category ->
        viewModel.onCategoryClick(category.id)
    }
}
