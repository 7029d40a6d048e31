/*
 * Wire shape of an organization; both fields are nullable, so either key may be absent.
 */
package ru.melrero.api.profile

import com.google.gson.annotations.SerializedName
import ru.melrero.domain.OrganizationId

internal data class OrganizationBody(
        @SerializedName("id") val id: OrganizationId?,
        @SerializedName("name") val name: String?
)
