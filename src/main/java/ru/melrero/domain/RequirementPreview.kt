/*
 * Wraps a RequirementPreviewData record as an entity whose identity is the record's id and which
 * exposes its title. Instances come only from create or restore, since the constructor is private.
 */
package ru.melrero.domain

import common.library.core.entity.StatefulAbstractEntity

class RequirementPreview private constructor(
    data: RequirementPreviewData
) : StatefulAbstractEntity<
        RequirementPreviewId,
        RequirementPreviewData,
        RequirementPreview>(
    data
) {

    /**
     * Builds a new instance around the given state and leaves the current one unchanged.
     */
    override fun create(
        state: RequirementPreviewData
    ) = RequirementPreview(
        state
    )

    override val identity
        get() =
            internalState.id

    val title
        get() =
            internalState.title

    companion object {
        fun restore(
            data: RequirementPreviewData
        ) = RequirementPreview(
            data
        )

        fun restore(
            id: RequirementPreviewId,
            title: String
        ) = restore(
            RequirementPreviewData(
                id = id,
                title = title
            )
        )
    }
}
