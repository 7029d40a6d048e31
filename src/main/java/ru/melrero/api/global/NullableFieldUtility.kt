/*
 * Registers NullableFieldAdapterFactory on a Gson builder and converts an Arrow Option into a
 * NullableField, with None becoming Null and Some keeping its value.
 */
package ru.melrero.api.global

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import com.google.gson.GsonBuilder

fun GsonBuilder.registerOptionalField(): GsonBuilder {
    return registerTypeAdapterFactory(NullableFieldAdapterFactory)
}

fun <T> Option<T>.toNullableField(): NullableField<T> {
    return when (this) {
        is None -> NullableField.Null
        is Some -> NullableField.Some(this.t)
    }
}
