/*
 * Models an education level as an entity whose identity and title are both read from its
 * EducationLevelData state. The constructor is private, so instances come from restore. The
 * id-and-title overload builds the state and then delegates to the data overload.
 */
package ru.melrero.domain

import common.library.core.entity.StatefulAbstractEntity

class EducationLevel private constructor(
    data: EducationLevelData
) : StatefulAbstractEntity<EducationLevelId, EducationLevelData, EducationLevel>(data) {

    val title: String get() = internalState.title

    override val identity: EducationLevelId get() = internalState.id

    override fun create(state: EducationLevelData): EducationLevel {
        return EducationLevel(state)
    }

    companion object {
        fun restore(data: EducationLevelData): EducationLevel {
            return EducationLevel(data)
        }

        fun restore(id: EducationLevelId, title: String): EducationLevel {
            val data = EducationLevelData(
                id = id,
                title = title
            )
            return restore(data)
        }
    }
}
