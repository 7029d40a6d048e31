/*
 * Wraps a Long as the employment-type identifier; because the constructor is private, restore is
 * the only way to build one.
 */
package ru.melrero.domain

import common.library.core.value.wrapped.WrappedCompatValue

class TypeOfEmploymentId private constructor(value: Long) :
    WrappedCompatValue<Long, TypeOfEmploymentId>(value) {

    companion object {
        fun restore(value: Long): TypeOfEmploymentId {
            return TypeOfEmploymentId(value)
        }
    }
}
