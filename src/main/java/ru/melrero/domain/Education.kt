/*
 * Represents one education record as an immutable value built over an EducationData state, and
 * exposes each of its five fields as a nullable read-only property. Instances come only from the
 * companion's restore overloads because the constructor is private. The field-by-field overload
 * packs its arguments into EducationData and then delegates to the data overload.
 */
package ru.melrero.domain

import common.library.core.value.core.StatefulAbstractValue

class Education private constructor(
    data: EducationData
) : StatefulAbstractValue<EducationData, Education>(data) {

    val level: String? get() = internalState.level
    val institution: String? get() = internalState.institution
    val speciality: String? get() = internalState.speciality
    val fromYear: Int? get() = internalState.fromYear
    val toYear: Int? get() = internalState.toYear

    override fun create(state: EducationData): Education {
        return Education(state)
    }

    companion object {
        fun restore(data: EducationData): Education {
            return Education(data)
        }

        /**
         * Every argument defaults to null, so restore() with no arguments yields an Education
         * whose five properties are all null.
         */
        fun restore(
            level: String? = null,
            institution: String? = null,
            speciality: String? = null,
            fromYear: Int? = null,
            toYear: Int? = null
        ): Education {
            val data = EducationData(
                level = level,
                institution = institution,
                speciality = speciality,
                fromYear = fromYear,
                toYear = toYear
            )
            return restore(data)
        }
    }
}
