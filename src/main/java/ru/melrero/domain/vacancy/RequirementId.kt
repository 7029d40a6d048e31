/*
 * String-wrapping identifier for Requirement; the constructor is private, so restore is the only
 * way to create one.
 */
package ru.melrero.domain.vacancy

import common.library.core.value.wrapped.WrappedCompatValue

class RequirementId private constructor(value: String) : WrappedCompatValue<String, RequirementId>(value) {
    companion object {
        fun restore(value: String): RequirementId =
            RequirementId(value)
    }
}
