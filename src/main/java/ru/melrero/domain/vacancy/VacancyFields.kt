/*
 * Wraps a VacancyFieldsData state, exposing its id and title read-only, with factories that
 * rebuild instances from state.
 */
package ru.melrero.domain.vacancy

import common.library.core.value.core.StatefulAbstractValue

class VacancyFields(data: VacancyFieldsData) :
    StatefulAbstractValue<VacancyFieldsData, VacancyFields>(data) {

    val id: Long
        get() = internalState
            .id

    val title: String
        get() = internalState
            .title

    companion object {
        /**
         * Builds the data first, then reuses the data-based overload.
         */
        fun restore(id: Long, title: String): VacancyFields {
            return restore(data = VacancyFieldsData(id, title))
        }
        fun restore(data: VacancyFieldsData): VacancyFields {
            return VacancyFields(data)
        }
    }

    /**
     * Produces a new instance from the given state through restore.
     */
    override fun create(state: VacancyFieldsData): VacancyFields {
        return restore(data = state)
    }
}
