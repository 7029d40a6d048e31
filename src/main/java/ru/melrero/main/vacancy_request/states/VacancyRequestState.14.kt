package ru.melrero.main.vacancy_request.states

import common.library.android.input.InputRequestState
import common.library.core.state.load.LoadDataByIdentityState
import common.library.core.state.load.LoadDataPlainState
import ru.melrero.domain.VacancyId
import ru.melrero.domain.profile.User
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.domain.vacancy.VacancyRequest
import ru.melrero.main.vacancy_request.VacancyRequestFields

/**
 * Sealed, so every state is declared in this package and module, and a `when` over the states can
 * be exhaustive without an else branch.
 */
sealed class VacancyRequestState : InputRequestState<VacancyRequestFields, VacancyRequestState> {
	/**
	 * Loading state that carries the vacancy and the data states for the vacancy
	 * request and the current user's profile.
	 */
	data class VacancyRequestLoading(
		private val vacancy: Vacancy,
		val vacancyRequestDataState: LoadDataByIdentityState<VacancyRequest, VacancyId>,
		val profileMeDataState: LoadDataPlainState<User>
	) : VacancyRequestState()
}
