/*
 * Wraps a CourseData snapshot in a library entity whose identity and read-only properties are all
 * read from internalState; outside code gets instances only through the restore factories.
 */
package ru.melrero.domain.courses

import common.library.core.entity.StatefulAbstractEntity

class Course private constructor(data: CourseData) :
    StatefulAbstractEntity<CourseId, CourseData, Course>(data) {

    override val identity: CourseId
        get() = internalState.id

    /**
     * Lets the base class build a Course from a given state through the private constructor.
     */
    override fun create(state: CourseData): Course {
        return Course(state)
    }

    val name: String?
        get() = internalState.name

    val type: CourseType?
        get() = internalState.type

    val annotation: String?
        get() = internalState.annotation

        companion object {
            fun restore(data: CourseData): Course {
                return Course(data)
            }

            fun restore(id: CourseId, name: String?, type: CourseType?, annotation: String?): Course {
                return restore(
                    CourseData(id, name, type, annotation)
                )
            }
        }
}
