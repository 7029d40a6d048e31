/*
 * Holds an id, a title and an icon Uri as a read-only value with a public constructor. The two
 * restore overloads differ only in whether the caller builds the VacancyConditionsData record
 * first.
 */
package ru.melrero.domain.vacancy

import android.net.Uri

import common.library.core.value.core.StatefulAbstractValue

class VacancyConditions(
    data: VacancyConditionsData,
) : StatefulAbstractValue<VacancyConditionsData, VacancyConditions>(data) {
    override fun create(state: VacancyConditionsData): VacancyConditions = VacancyConditions(state)

    companion object {

        fun restore(data: VacancyConditionsData): VacancyConditions = VacancyConditions(data)

        fun restore(id: Long, title: String, icon: Uri): VacancyConditions =
            restore(
                data = VacancyConditionsData(
                    id = id,
                    title = title,
                    icon = icon,
                )
            )
    }

    val id get() = internalState.id
    val title get() = internalState.title
    val icon get() = internalState.icon
}
