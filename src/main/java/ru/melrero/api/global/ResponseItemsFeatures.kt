/*
 * Paged envelope like ResponseItems, except the items sit one level deeper, inside an items object
 * that holds a features field.
 */
package ru.melrero.api.global

import com.google.gson.annotations.SerializedName

data class ResponseItemsFeatures<Items>(
    @SerializedName("items")
    val items: Feature<Items>,
    @SerializedName("count")
    val count: Int,
    @SerializedName("nextPage")
    val nextPage: Int?
) {
    data class Feature<Items>(
        @SerializedName("features")
        val features: Items
    )
}
