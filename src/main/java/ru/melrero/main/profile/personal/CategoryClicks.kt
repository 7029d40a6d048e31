/*
 * Throttles the categories adapter's item clicks with throttleUserInput and collects them into a
 * CategoryClickCollector bound to this fragment.
 */
package ru.melrero.main.profile.personal

import common.library.android.coroutines.throttleUserInput

internal suspend fun PersonalProfileFragment.collectCategoryClicks() {
    categoriesAdapter.onItemClick
        .throttleUserInput()
        .collect(CategoryClickCollector(this))
}
