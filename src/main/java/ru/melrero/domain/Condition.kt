/*
 * Entity with a ConditionId identity and a title, its state kept in ConditionData by the library
 * base class; create builds an instance from a given state.
 */
package ru.melrero.domain

import common.library.core.entity.StatefulAbstractEntity

class Condition private constructor(data: ConditionData) : StatefulAbstractEntity<ConditionId, ConditionData, Condition>(data) {
    companion object {
        fun restore(data: ConditionData): Condition {
            return Condition(data)
        }

        fun restore(id: ConditionId, title: String): Condition {
            return restore(
                    ConditionData(
                            id = id,
                            title = title
                    )
            )
        }
    }

    override fun create(state: ConditionData): Condition {
        return Condition(state)
    }

    /**
     * Identity is read from the id field of the current state.
     */
    override val identity: ConditionId get() = internalState.id
    val title: String get() = internalState.title
}
