/*
 * Hands the vacancies to the adapter, then shows the list or the empty view depending on whether
 * the list has items, with opposite flags.
 */
package ru.melrero.main.profile

import common.library.android.widget.isGoneVisible
import ru.melrero.domain.common.vacancy.Vacancy
import kotlinx.collections.immutable.PersistentList

internal suspend fun VacancyFavoritesFragment.ListSubmit(
    fragment: VacancyFavoritesFragment,
    list: PersistentList<Vacancy>,
) {
    fragment.adapter.submitList(list)
    fragment.binding.profileFavoritesList.isGoneVisible = list.isNotEmpty()
    fragment.binding.profileFavoritesEmpty.isGoneVisible = list.isEmpty()
}
