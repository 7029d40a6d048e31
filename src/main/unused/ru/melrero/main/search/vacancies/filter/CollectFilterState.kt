/*
 * Combines filter state, vacancies count and the requirement-resolving flag into filter list items
 * and hands each rebuilt list to FilterStateCollector. combine emits once all three flows have
 * emitted, then on every later emission of any. Item order is fixed: age, section title, category
 * previews, then a title and requirement per requirement filter.
 */
package ru.melrero.main.search.vacancies.filter

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

internal suspend fun VacanciesSearchFilterFragment.collectFilterState() = combine(
  viewModel.filterState,
  viewModel.vacanciesCountState.map { loadable ->
    loadable.mapValue { count ->
      count
        .format(0)
        .plus(" <font color=\"#9F9F9F\"><small>вакансий<small></font>")
        .html()
    }
  },
  viewModel.isRequirementResolvingState
) { filterState, vacanciesCount, isRequirementResolving ->
  val adapterAppItems = ArrayList<VacanciesFilterRVItem>()
  // A true resolving flag gives the age item a loading state; otherwise its content is the
  // restriction description, or null with no age filter.
  adapterAppItems.add(
    VacanciesFilterRVItem.Age(
      isRequirementResolving.flatMapValue { isResolving ->
        when (isResolving) {
          true -> LoadableState.loading()
          else -> {
            val age = filterState.ageFilter?.getRestrictionDescription()
            LoadableState.content(age)
          }
        }
      }
    )
  )
  adapterAppItems.add(VacanciesFilterRVItem.Title("Направления волонтерства"))
  val selectedCategoriesPreviews = filterState
    .categoriesFilter
    .selectedCategories
    .map { it.previewImageUrl }
  adapterAppItems.add(
    VacanciesFilterRVItem.Category(
      previews = selectedCategoriesPreviews
    )
  )
  // Each requirement item carries its iteration index i, so with two entries they get 0 and 1.
  filterState.requirementFilters.forEachIndexed { i, entry ->
    adapterAppItems.add(VacanciesFilterRVItem.Title(entry.key))
    adapterAppItems.add(VacanciesFilterRVItem.Requirement(i, entry.value))
  }
  adapterAppItems
}.collect(
  FilterStateCollector(this)
)
