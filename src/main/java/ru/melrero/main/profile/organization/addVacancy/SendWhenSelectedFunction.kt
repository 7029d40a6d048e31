package ru.melrero.main.profile.organization.addVacancy

import kotlin.jvm.internal.Ref

import ru.melrero.domain.vacancy.VacancyFunctionality

// The function is read from the shared reference at invocation time, not at construction.
class SendWhenSelectedFunction(private val func: Ref.ObjectRef<VacancyFunctionality?>) :
    suspend (AddVacancyState) -> AddVacancyState {
    /**
     * Only an Input state takes the function; other states pass through without reading the
     * reference.
     */
    override suspend fun invoke(state: AddVacancyState): AddVacancyState =
        if (state is AddVacancyState.Input) state.inputSelectedFunction(func.element)
        else state
}
