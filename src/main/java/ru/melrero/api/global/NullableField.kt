/*
 * Holds a value that is either present or explicitly null, and unwrap reads it back as a plain
 * nullable. toNullableField lifts any nullable receiver into it.
 */
package ru.melrero.api.global

sealed class NullableField<out A> {

    abstract fun unwrap(): A?

    data class Some<out A>(val value: A) : NullableField<A>() {
        override fun unwrap(): A = value
    }

    data object Null : NullableField<Nothing>() {
        override fun unwrap(): Nothing? = null
    }
}

fun <T : Any> T?.toNullableField(): NullableField<T> {
    return when (this) {
        null -> NullableField.Null
        else -> NullableField.Some(this)
    }
}
