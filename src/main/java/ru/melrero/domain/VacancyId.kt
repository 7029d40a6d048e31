/*
 * Typed Long wrapper for vacancy identifiers that serves as the identity of Vacancy; instances
 * come only from restore.
 */
package ru.melrero.domain

import common.library.core.value.wrapped.WrappedCompatValue

/**
 * Идентификатор вакансии.
 *
 * @param value значение идентификатора
 */
class VacancyId private constructor(value: Long) :
    WrappedCompatValue<Long, VacancyId>(value) {

    companion object {
        fun restore(value: Long): VacancyId {
            return VacancyId(value)
        }
    }
}
