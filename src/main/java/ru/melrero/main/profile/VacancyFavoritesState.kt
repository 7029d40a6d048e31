/*
 * Holds the favorite-vacancies screen as an immutable state machine: Idle starts loading,
 * Processing tracks the list load, and a removal wraps that Processing together with its own task
 * state. When the task finishes, the result becomes Completed.Failed or Completed.Success, and
 * each can return to Processing. Every transition returns a new object, so callers must keep the
 * returned state.
 */
package ru.melrero.main.profile

import common.library.android.string.RString
import common.library.core.state.load.LoadDataPlainState
import common.library.core.state.task.TaskActionState
import kotlinx.collections.immutable.PersistentList
import ru.melrero.core.error.ErrorMessages
import ru.melrero.domain.VacancyId
import ru.melrero.domain.common.vacancy.Vacancy

@Suppress("UNCHECKED_CAST")
sealed class VacancyFavoritesState {

	data object Idle : VacancyFavoritesState() {
		fun loadData(): VacancyFavoritesState = Processing(
			favoritesDataState = LoadDataPlainState.Idle.empty<PersistentList<Vacancy>>().load()
		)
	}

	data class Processing(
		val favoritesDataState: LoadDataPlainState<PersistentList<Vacancy>>
	) : VacancyFavoritesState() {
		fun updateFavoritesDataState(
			action: (LoadDataPlainState<PersistentList<Vacancy>>) -> LoadDataPlainState<PersistentList<Vacancy>>
		): VacancyFavoritesState = copy(favoritesDataState = action.invoke(favoritesDataState))

		/**
		 * An empty list starts its first load, a loaded list reloads, and a failed load retries.
		 * Any other state is kept as it is.
		 */
		fun refresh(): Processing = copy(
			favoritesDataState = when (val state = favoritesDataState) {
				is LoadDataPlainState.Idle.Empty -> state.load()
				is LoadDataPlainState.Idle.Loaded -> state.refresh()
				is LoadDataPlainState.Idle.Failed -> state.retry()
				else -> state
			}
		)

		/**
		 * Only a Failed load is marked handled. Every other state passes through unchanged.
		 */
		fun handleAnyFailed(): Processing = copy(
			favoritesDataState = when (val state = favoritesDataState) {
				is LoadDataPlainState.Idle.Failed -> state.handle()
				else -> state
			}
		)

		/**
		 * Keeps the current Processing so the list state survives the removal.
		 */
		fun removeVacancyFromFavorites(vacancyId: VacancyId): VacancyFavoritesState {
			val taskState = TaskActionState.Idle.awaiting<VacancyId>().execute(vacancyId)
			return RemoveFavoriteProcessing(
				processing = this,
				taskState = taskState
			)
		}
	}

	data class RemoveFavoriteProcessing(
		private val processing: Processing,
		val taskState: TaskActionState<VacancyId>
	) : VacancyFavoritesState() {
		fun updateTaskState(
			action: (TaskActionState<VacancyId>) -> TaskActionState<VacancyId>
		): VacancyFavoritesState {
			val newState = action.invoke(taskState)
			// Only a finished Fail or Success leaves this state. Any other task state stays here
			// with the updated task.
			return when (newState) {
				is TaskActionState.Idle.Completed.Fail -> Completed.Failed(
					processing = processing,
					error = ErrorMessages.ofException(newState.error)
				)
				is TaskActionState.Idle.Completed.Success -> Completed.Success(
					processing = processing
				)
				else -> copy(taskState = newState)
			}
		}
	}

	sealed class Completed : VacancyFavoritesState() {
		data class Failed(
			private val processing: Processing,
			val error: RString?
		) : Completed() {
			/**
			 * Goes back to the saved list without reloading it.
			 */
			fun backToProcessing() = processing
		}

		data class Success(
			private val processing: Processing
		) : Completed() {
			/**
			 * Refreshes the saved list so it reloads after the removal.
			 */
			fun backToProcessing() = processing.refresh()
		}
	}
}
