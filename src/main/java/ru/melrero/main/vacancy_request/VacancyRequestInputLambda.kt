/*
 * A suspend function object that hands each Input state to the fragment, binding its requirements
 * list, its fields and the state itself.
 */
package ru.melrero.main.vacancy_request

import common.library.core.collection.orEmptyList
import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal class VacancyRequestInputLambda constructor(
    private val fragment: VacancyRequestFragment
) : suspend (VacancyRequestState.Input) -> Unit {
    override suspend operator fun invoke(
        input: VacancyRequestState.Input
    ) {
        // When the requirements state holds no data, an empty list is bound instead.
        fragment.bindRequirementsAndFields(
            input.requirements.tryGetData().orNull().orEmptyList(),
            input.fields,
            input
        )
    }
}
