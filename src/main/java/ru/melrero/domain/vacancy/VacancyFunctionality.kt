/*
 * Wraps a VacancyFunctionalityData state in a domain entity keyed by VacancyFunctionalityId and
 * exposes its fields as read-only getters. Instances come from either restore overload, and the
 * raw overload builds the data object first.
 */
package ru.melrero.domain.vacancy

import common.library.core.entity.StatefulAbstractEntity
import kotlinx.collections.immutable.PersistentList

class VacancyFunctionality(
    data: VacancyFunctionalityData
) :
    StatefulAbstractEntity<VacancyFunctionalityId, VacancyFunctionalityData, VacancyFunctionality>(
        data
    ) {

    /**
     * Read once at construction, so it keeps the id of the state this instance was built from.
     */
    override val identity: VacancyFunctionalityId = internalState.id

    /**
     * Lets the base class turn a new state into a fresh VacancyFunctionality.
     */
    override fun create(state: VacancyFunctionalityData): VacancyFunctionality {
        return VacancyFunctionality(state)
    }

    val id get() = internalState.id
    val title get() = internalState.title
    val types get() = internalState.types
    val tasks get() = internalState.tasks

    companion object {
        fun restore(data: VacancyFunctionalityData): VacancyFunctionality {
            return VacancyFunctionality(
                data
            )
        }

        /**
         * Wraps the raw id through VacancyFunctionalityId.restore, then delegates to the
         * data-based overload.
         */
        fun restore(
            id: Long,
            title: String,
            types: PersistentList<VacancyFunctionalityData.Types>,
            tasks: PersistentList<VacancyFunctionalityData.Tasks>,
        ): VacancyFunctionality {
            return VacancyFunctionality.restore(
                VacancyFunctionalityData(
                    id = VacancyFunctionalityId.restore(id),
                    title = title,
                    types = types,
                    tasks = tasks,
                )
            )

        }
    }
}
