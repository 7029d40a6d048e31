/*
 * Domain entity for a type of employment, identified by a TypeOfEmploymentId and carrying a title.
 * The constructor is private, so instances come only from the restore overloads or from create,
 * and both getters read straight from the wrapped TypeOfEmploymentData.
 */
package ru.melrero.domain

import common.library.core.entity.StatefulAbstractEntity

class TypeOfEmployment private constructor(data: TypeOfEmploymentData) :
    StatefulAbstractEntity<TypeOfEmploymentId, TypeOfEmploymentData, TypeOfEmployment>(data) {

    override val identity: TypeOfEmploymentId
        get() = internalState.id

    val title: String get() = internalState.title

    override fun create(state: TypeOfEmploymentData): TypeOfEmployment {
        return TypeOfEmployment(state)
    }

    companion object {
        fun restore(data: TypeOfEmploymentData): TypeOfEmployment {
            return TypeOfEmployment(data)
        }

        fun restore(id: TypeOfEmploymentId, title: String): TypeOfEmployment {
            return TypeOfEmployment(TypeOfEmploymentData(id, title))
        }
    }
}
