/*
 * Models a vacancy requirement as an entity keyed by RequirementId, with its state held in one
 * RequirementData record that every getter reads from. The constructor is private, so instances
 * come only from the restore factories or from create, which wraps an existing state.
 */
package ru.melrero.domain.vacancy

import common.library.core.entity.StatefulAbstractEntity

class Requirement private constructor(
    data: RequirementData,
) : StatefulAbstractEntity<RequirementId, RequirementData, Requirement>(data) {
    override fun create(state: RequirementData): Requirement = Requirement(state)

    companion object {

        fun restore(data: RequirementData): Requirement = Requirement(data)

        // The parameter order here differs from RequirementData's field order, and named arguments
        // keep title and type, both strings, from being swapped.
        fun restore(
            id: RequirementId,
            type: String,
            satisfy: Boolean,
            title: String,
            isChecked: Boolean,
            isCheckable: Boolean,
        ): Requirement =
            restore(
                data = RequirementData(
                    id = id,
                    title = title,
                    type = type,
                    satisfy = satisfy,
                    isChecked = isChecked,
                    isCheckable = isCheckable,
                )
            )
    }

    override val identity: RequirementId
        get() = internalState.id

    val title
        get() = internalState.title
    val type
        get() = internalState.type
    val satisfy
        get() = internalState.satisfy
    val isChecked
        get() = internalState.isChecked
    val isCheckable
        get() = internalState.isCheckable
}
