/*
 * JSON shape of a tag, where description may be absent and TagAdapter then uses name.
 */
package ru.melrero.api.overview

import com.google.gson.annotations.SerializedName
import ru.melrero.domain.TagId

data class TagBody(
        @SerializedName("id") val id: TagId,
        @SerializedName("name") val name: String,
        @SerializedName("description") val description: String?
)
