/*
 * Wraps the Int id of an environment in its own type; restore is the only way to build one.
 */
package ru.melrero.api.settings

import common.library.core.value.wrapped.WrappedCompatValue

/**
 * Stored id of a predefined [Environment].
 */
class EnvironmentId private constructor(value: Int) : WrappedCompatValue<Int, EnvironmentId>(value) {
    companion object {
        fun restore(value: Int) = EnvironmentId(value)
    }
}
