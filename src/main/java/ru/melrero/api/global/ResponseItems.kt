/*
 * Paged response envelope holding items, a count and the next page number, which is null when
 * absent.
 */
package ru.melrero.api.global

import com.google.gson.annotations.SerializedName

data class ResponseItems<Items>(
    @SerializedName("items")
    val items: Items,
    @SerializedName("count")
    val count: Int,
    @SerializedName("nextPage")
    val nextPage: Int?
)
