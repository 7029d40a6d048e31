/*
 * Typed wrapper over a task's Long id, built only through restore since the constructor is
 * private.
 */
package ru.melrero.domain.vacancy

import common.library.core.value.wrapped.WrappedCompatValue

class VacancyTaskId private constructor(value: Long) : WrappedCompatValue<Long, VacancyTaskId>(value) {
    companion object {
        fun restore(value: Long): VacancyTaskId = VacancyTaskId(value)
    }
}
