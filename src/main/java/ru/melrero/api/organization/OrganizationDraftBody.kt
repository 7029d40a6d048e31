/*
 * Wire shape of an organization draft, holding only a nullable id.
 */
package ru.melrero.api.organization

import com.google.gson.annotations.SerializedName

data class OrganizationDraftBody(
    @SerializedName("id") val id: Long?
)
