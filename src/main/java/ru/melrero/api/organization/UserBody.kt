/*
 * Flat Gson view of a user payload that UserAdapter reads before building the domain User; either
 * id key may appear.
 */
package ru.melrero.api.organization

import com.google.gson.annotations.SerializedName

internal data class UserBody(
    @SerializedName("volunteerId")
    val volunteerId: Long?,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("secondName")
    val secondName: String?
)
