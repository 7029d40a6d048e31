/*
 * Registers UUIDAdapter for the exact UUID type and returns the builder for chaining.
 */
@file:JvmName("UUIDAdapterKt")

package common.library.serialization.gson.adapter

import com.google.gson.GsonBuilder

import java.util.UUID

fun GsonBuilder.registerUUID(): GsonBuilder = this.registerTypeAdapter(
    UUID::class.java,
    UUIDAdapter as JsonAdapter<UUID>
)
