/*
 * JSON organizer record; all fields are nullable, so Gson leaves missing keys null.
 */
package ru.melrero.api.comments

import com.google.gson.annotations.SerializedName

data class Organizer(
    @SerializedName("iconUrl")
    val iconUrl: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?
)
