/*
 * Holds a payload read from the JSON key "list", not "data", together with a "pagination" block
 * that gives the current page, the page count and the total item count.
 */
package ru.melrero.api.global

import com.google.gson.annotations.SerializedName

data class ResponsePaginationData<out Data>(
    @SerializedName("list")
    val data: Data,
    @SerializedName("pagination")
    val pagination: Pagination,
) {
    data class Pagination(
        @SerializedName("totalPages")
        val totalPages: Int,
        @SerializedName("page")
        val page: Int,
        @SerializedName("totalCount")
        val totalCount: Int,
    )
}
