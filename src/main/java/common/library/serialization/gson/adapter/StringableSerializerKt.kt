/*
 * Registers StringableSerializer for Stringable and every subtype, using Gson's type-hierarchy
 * registration.
 */
@file:JvmName("StringableSerializerKt")

package common.library.serialization.gson.adapter

import com.google.gson.GsonBuilder

import common.library.core.string.Stringable

fun GsonBuilder.registerStringable(): GsonBuilder = this.registerTypeHierarchyAdapter(
    Stringable::class.java,
    StringableSerializer
)
