/*
 * Raw Gson shape of an organization type, with both fields nullable.
 */
package ru.melrero.api.organization

import com.google.gson.annotations.SerializedName

data class OrganizationTypeBody(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("title")
    val title: String?
)
