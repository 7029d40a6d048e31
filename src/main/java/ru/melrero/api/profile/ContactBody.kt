/*
 * Wire form of a contact person, used by ContactAdapter in both directions: every field is
 * nullable, and the two addresses use snake_case keys holding Location values.
 */
package ru.melrero.api.profile

import com.google.gson.annotations.SerializedName
import ru.melrero.domain.common.Location

internal data class ContactBody(
    @SerializedName("type") val type: String?,
    @SerializedName("subtype") val subtype: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("telephone") val telephone: String?,
    @SerializedName("snils") val snils: String?,
    @SerializedName("registration_address") val registrationAddress: Location?,
    @SerializedName("actual_address") val actualAddress: Location?,
)
