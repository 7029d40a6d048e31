/*
 * Typed wrapper around a request field's string identifier, built only through restore because the
 * constructor is private.
 */
package ru.melrero.domain.vacancy

import common.library.core.value.wrapped.WrappedCompatValue

class VacancyRequestFieldId private constructor(value: String) : WrappedCompatValue<String, VacancyRequestFieldId>(value) {
    companion object {
        fun restore(value: String): VacancyRequestFieldId = VacancyRequestFieldId(value)
    }
}
