/*
 * Response envelope pairing a data payload with its count field.
 */
package ru.melrero.api.global

import com.google.gson.annotations.SerializedName

data class ResponseData<Data>(
    @SerializedName("data")
    val data: Data,
    @SerializedName("count")
    val count: Int
)
