/*
 * Wire form of a help type, with an id and a title under JSON keys of the same names.
 */
package ru.melrero.api.overview

import com.google.gson.annotations.SerializedName
import ru.melrero.domain.HelpTypeId

data class HelpTypeBody(
    @SerializedName("id") val id: HelpTypeId,
    @SerializedName("title") val title: String
)
