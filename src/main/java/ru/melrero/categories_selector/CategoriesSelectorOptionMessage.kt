/*
 * Queues a state update that replaces a DataLoading state with its handleAll() result and leaves
 * other states unchanged.
 */
package ru.melrero.categories_selector

import arrow.core.Option
import common.library.android.string.RString

internal suspend fun CategoriesSelectorFragment.onOptionMessage(option: Option<RString>) {
    state.agent.send { state ->
        when (state) {
            is CategoriesSelectorState.DataLoading -> state.handleAll()
            else -> state
        }
    }
}
