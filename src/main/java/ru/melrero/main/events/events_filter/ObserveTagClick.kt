/*
 * Forwards tag clicks, after throttleUserInput(100), to the view model, which receives only the
 * clicked tag's identity.
 */
package ru.melrero.main.events.events_filter

import common.library.android.coroutines.throttleUserInput

internal suspend fun EventsFilterFragment.observeTagClick() {
    adapter.onTagItemClick.throttleUserInput(100).collect { tag ->
        viewModel.onTagClick(tag.identity)
    }
}
