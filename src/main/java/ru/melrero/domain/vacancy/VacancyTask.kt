/*
 * Entity for a vacancy task whose id and title sit in an immutable VacancyTaskData state held by
 * the base class. Instances come only from restore, and create builds a new entity around a given
 * state.
 */
package ru.melrero.domain.vacancy

import common.library.core.entity.StatefulAbstractEntity

class VacancyTask private constructor(data: VacancyTaskData) :
    StatefulAbstractEntity<VacancyTaskId, VacancyTaskData, VacancyTask>(data) {
    companion object {
        fun restore(data: VacancyTaskData): VacancyTask = VacancyTask(data)

        fun restore(id: VacancyTaskId, title: String) = restore(VacancyTaskData(id, title))
    }

    override fun create(state: VacancyTaskData): VacancyTask = VacancyTask(state)

    override val identity: VacancyTaskId
        get() = internalState.id

    val title: String
        get() = internalState.title
}
