/*
 * Holds the JSON shape of a name without the availability flag: first_name, last_name and
 * second_name, each nullable.
 */
package ru.melrero.api.overview

import com.google.gson.annotations.SerializedName

internal data class PersonNameWithoutToggleBody(

    @SerializedName("first_name")
    val firstName: String?,

    @SerializedName("last_name")
    val lastName: String?,

    @SerializedName("second_name")
    val secondName: String?
)
