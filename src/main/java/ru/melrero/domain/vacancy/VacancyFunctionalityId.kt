/*
 * Typed Long identifier whose constructor is private, so restore is the only way to create one
 * from outside.
 */
package ru.melrero.domain.vacancy

import common.library.core.value.wrapped.WrappedCompatValue

class VacancyFunctionalityId private constructor(value: Long) :
    WrappedCompatValue<Long, VacancyFunctionalityId>(
        value
    ) {

    companion object {
        fun restore(value: Long): VacancyFunctionalityId {
            return VacancyFunctionalityId(value)
        }
    }
}
