/*
 * Holds a payload parsed from the JSON key "data", together with a "meta" block giving the total
 * item count and the last page number.
 */
package ru.melrero.api.global

import com.google.gson.annotations.SerializedName

data class ResponseMetaData<out Data>(
    @SerializedName("data")
    val data: Data,
    @SerializedName("meta")
    val meta: Meta,
) {
    data class Meta(
        @SerializedName("totalItems")
        val totalItems: Long,
        @SerializedName("lastPage")
        val lastPage: Int,
    )
}
