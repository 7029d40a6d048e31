/*
 * Wraps a CreateVacancyTaskRequestData record as a read-only value object, and id, title and
 * specialist read straight through to that record. The public constructor and both restore
 * factories all give the same result.
 */
package ru.melrero.domain.vacancy

import common.library.core.value.core.StatefulAbstractValue

class CreateVacancyTaskRequest(
    data: CreateVacancyTaskRequestData,
) : StatefulAbstractValue<CreateVacancyTaskRequestData, CreateVacancyTaskRequest>(data) {
    override fun create(state: CreateVacancyTaskRequestData): CreateVacancyTaskRequest =
        CreateVacancyTaskRequest(state)

    companion object {
        fun restore(data: CreateVacancyTaskRequestData): CreateVacancyTaskRequest =
            CreateVacancyTaskRequest(data)

        // Builds the data record from loose fields, then passes it to the restore overload that
        // takes the record.
        fun restore(id: Long, title: String, specialist: Boolean): CreateVacancyTaskRequest =
            restore(
                data = CreateVacancyTaskRequestData(
                    id = id,
                    title = title,
                    specialist = specialist,
                )
            )
    }

    val id
        get() = internalState.id
    val title
        get() = internalState.title
    val specialist
        get() = internalState.specialist
}
