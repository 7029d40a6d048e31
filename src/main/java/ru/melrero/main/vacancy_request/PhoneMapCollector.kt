/*
 * Adapts a downstream collector so each upstream value is narrowed to its phone field before being
 * forwarded.
 */
package ru.melrero.main.vacancy_request

import com.google.i18n.phonenumbers.Phonenumber

import common.library.android.input.InputField

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal class PhoneMapCollector<T>(
    private val collector: FlowCollector<InputField<Phonenumber.PhoneNumber>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value must be a VacancyRequestState.Input; any other value makes this cast throw
        // ClassCastException.
        collector.emit((value as VacancyRequestState.Input).phone)
    }
}
