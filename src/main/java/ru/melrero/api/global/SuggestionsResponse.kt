/*
 * Holds a persistent list of items that is read from the JSON key "suggestions".
 */
package ru.melrero.api.global

import com.google.gson.annotations.SerializedName

import kotlinx.collections.immutable.PersistentList

@Suppress("unused")
data class SuggestionsResponse<out Data>(
    @SerializedName("suggestions")
    val data: PersistentList<Data>,
)
