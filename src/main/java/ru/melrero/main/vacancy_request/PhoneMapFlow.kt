/*
 * Maps a VacancyRequestState stream to its phone fields: each collect subscribes to the wrapped
 * flow again and routes its values through PhoneMapCollector.
 */
package ru.melrero.main.vacancy_request

import com.google.i18n.phonenumbers.Phonenumber

import common.library.android.input.InputField

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.main.vacancy_request.states.VacancyRequestState

private class PhoneMapFlow(
    private val flow: Flow<VacancyRequestState>
) : Flow<InputField<Phonenumber.PhoneNumber>> {
    override suspend fun collect(collector: FlowCollector<InputField<Phonenumber.PhoneNumber>>) {
        // The source must emit only input states, because PhoneMapCollector casts every value.
        flow.collect(PhoneMapCollector(collector))
    }
}
