/*
 * Wire shape of a type of employment, with "id" and "title" shared by reading and writing.
 */
package ru.melrero.api.profile

import com.google.gson.annotations.SerializedName

import ru.melrero.domain.TypeOfEmploymentId

internal data class TypeOfEmploymentBody(
    @SerializedName("id")
    val id: TypeOfEmploymentId,
    @SerializedName("title")
    val title: String,
)
