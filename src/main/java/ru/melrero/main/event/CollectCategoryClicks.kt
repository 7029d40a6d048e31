/*
 * Sends throttled category item clicks to CategoryClickCollector and suspends for as long as
 * collection runs.
 */
package ru.melrero.main.event

import common.library.android.coroutines.throttleUserInput

internal suspend fun EventFragment.collectCategoryClicks() {
    categoriesAdapter.onItemClick
        .throttleUserInput()
        .collect(CategoryClickCollector(this))
}
