/*
 * Models a requirement entity backed by a RequirementData, exposing its type, satisfied flag and
 * title. The entity's identity is the RequirementId stored in that data. Both restore overloads
 * end at the private constructor.
 */
package ru.melrero.domain

import common.library.core.entity.StatefulAbstractEntity

class Requirement private constructor(data: RequirementData) :
    StatefulAbstractEntity<RequirementId, RequirementData, Requirement>(data) {
    override fun create(state: RequirementData) = Requirement(state)

    /**
     * Read from the state on each access rather than stored separately.
     */
    override val identity: RequirementId get() = internalState.id

    /** Тип требования */
    val type: String get() = internalState.type

    /** Требование выполнено */
    val satisfy: Boolean get() = internalState.satisfy

    /** Заголовок требования */
    val title: String get() = internalState.title

    companion object {
        /**
         * Wraps the four arguments in a RequirementData and delegates to the data overload.
         */
        fun restore(id: RequirementId, type: String, satisfy: Boolean, title: String) = restore(
            RequirementData(id, type, satisfy, title)
        )

        fun restore(data: RequirementData): Requirement = Requirement(data)
    }
}
