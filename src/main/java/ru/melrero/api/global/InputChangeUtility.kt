/*
 * Adds InputChangeAdapterFactory to a Gson builder and returns the builder for chaining.
 */
package ru.melrero.api.global

import com.google.gson.GsonBuilder

fun GsonBuilder.registerFieldChange(): GsonBuilder {
    return registerTypeAdapterFactory(InputChangeAdapterFactory)
}
