/*
 * Models the vacancies category filter as a chain of immutable states. Idle starts loading
 * categories, and DataLoading tracks that load until it becomes Loaded and then turns into Choice.
 * Choice holds the chosen subset of categories and the state of the vacancy query for that subset.
 * Completed is either Failed, which keeps a Choice to go back to, or Success. Every transition
 * returns a new value through copy or a constructor, so callers must keep the returned state.
 */
package ru.melrero.main.vacancies

import common.library.android.string.RString
import common.library.core.collection.create
import common.library.core.state.load.LoadDataBySelectorState
import common.library.core.state.load.LoadDataPlainState
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toPersistentSet
import ru.melrero.domain.Category
import ru.melrero.domain.CategoryId

sealed class VacanciesFilterState {

	data object Idle : VacanciesFilterState() {

		/**
		 * A null initialCategoryIds means nothing is preselected once the categories arrive.
		 */
		fun requestDataLoading(initialCategoryIds: PersistentSet<CategoryId>?): DataLoading =
			DataLoading(
				categoriesDataState = LoadDataPlainState.Idle.empty<PersistentSet<Category>>().load(),
				initialCategoryIds = initialCategoryIds,
			)
	}

	data class DataLoading(
		val categoriesDataState: LoadDataPlainState<PersistentSet<Category>>,
		val initialCategoryIds: PersistentSet<CategoryId>?,
	) : VacanciesFilterState() {

		fun updateCategoriesDataState(action: (LoadDataPlainState<PersistentSet<Category>>)
			-> LoadDataPlainState<PersistentSet<Category>>,
		): VacanciesFilterState =
			action(categoriesDataState).let { newCategoriesDataState ->
				if (newCategoriesDataState is LoadDataPlainState.Idle.Loaded) {
					Choice(
						allCategories = newCategoriesDataState.data,
						chosenCategories = newCategoriesDataState.data
							.filter { item ->
								initialCategoryIds?.contains(item.id) ?: false
							}
							.toPersistentSet(),
						eventsByFilterDataState = LoadDataBySelectorState.Idle.empty(),
					)
				} else {
					copy(categoriesDataState = newCategoriesDataState)
				}
			}

		fun retryAll(): VacanciesFilterState =
			copy(
				categoriesDataState = categoriesDataState.let { state ->
					if (state is LoadDataPlainState.Idle.Empty) {
						state.load()
					} else if (state is LoadDataPlainState.Idle.Failed) {
						state.retry()
					} else {
						state
					}
				},
			)

		fun handleAll(): VacanciesFilterState =
			copy(
				categoriesDataState = categoriesDataState.let { state ->
					if (state is LoadDataPlainState.Idle.Failed) {
						state.handle()
					} else {
						state
					}
				},
			)
	}

	data class Choice(
		val allCategories: PersistentSet<Category>,
		val chosenCategories: PersistentSet<Category>,
		val eventsByFilterDataState: LoadDataBySelectorState<Long, VacanciesByFilterDataParams>,
	) : VacanciesFilterState() {

		fun updateOrganizationsDataState(
			action: LoadDataBySelectorState<Long, VacanciesByFilterDataParams>
				.() -> LoadDataBySelectorState<Long, VacanciesByFilterDataParams>,
		): VacanciesFilterState =
			copy(eventsByFilterDataState = eventsByFilterDataState.action())

		fun reload(): Choice =
			copy(
				eventsByFilterDataState = eventsByFilterDataState.let { state ->
					if (state is LoadDataBySelectorState.Idle.Empty) {
						// The params carry the ids of the chosen categories, folded into a
						// collection from chosenCategories.create(), with null as the second
						// argument.
						state.load(
							VacanciesByFilterDataParams(
								chosenCategories
									.fold(chosenCategories.create()) { accumulator, item ->
										accumulator.add(item.id)
									},
								null,
							)
						)
					} else if (state is LoadDataBySelectorState.Idle.Loaded) {
						state.reload(
							VacanciesByFilterDataParams(
								chosenCategories
									.fold(chosenCategories.create()) { accumulator, item ->
										accumulator.add(item.id)
									},
								null,
							)
						)
					} else if (state is LoadDataBySelectorState.Idle.Failed) {
						// retry() takes no params, so the current choice is not passed on this
						// path.
						state.retry()
					} else {
						state
					}
				},
			)

		fun selectCategory(item: Category): Choice =
			if (chosenCategories.contains(item)) {
				copy(chosenCategories = chosenCategories.remove(item))
			} else {
				copy(chosenCategories = chosenCategories.add(item))
			}

		fun selectAllCategories(): Choice =
			if (chosenCategories == allCategories) {
				copy(chosenCategories = persistentSetOf())
			} else {
				copy(chosenCategories = allCategories)
			}

		fun clearFilter(): Choice =
			copy(chosenCategories = persistentSetOf())
	}

	sealed class Completed : VacanciesFilterState() {

		data class Failed(
			private val choice: Choice,
			val error: RString?,
		) : Completed() {

			/**
			 * Returns the stored Choice as it was, including its query state.
			 */
			fun backToInput(): Choice = choice
		}

		data object Success : Completed()
	}
}
