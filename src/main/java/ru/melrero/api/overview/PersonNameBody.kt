/*
 * Holds the JSON shape of a person name, binding each nullable field to its snake_case key, such
 * as withoutSecondName to second_name_not_available.
 */
package ru.melrero.api.overview

import com.google.gson.annotations.SerializedName

internal data class PersonNameBody(

    @SerializedName("first_name")
    val firstName: String?,

    @SerializedName("last_name")
    val lastName: String?,

    @SerializedName("second_name")
    val secondName: String?,

    @SerializedName("second_name_not_available")
    val withoutSecondName: Boolean?
)
