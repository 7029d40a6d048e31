/*
 * Wire shape of a passport, used in both directions by PassportAdapter. All nine fields default to
 * null, so any subset of keys can be absent. The domain organization maps to the
 * "issueSubdivision" keys, and expirationDate is typed Any so that it can hold either a parsed
 * value or a raw string.
 */
package ru.melrero.api.profile

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime
import ru.melrero.domain.common.Location

internal data class PassportBody(
        @SerializedName("series") val series: String? = null,
        @SerializedName("number") val number: String? = null,
        @SerializedName("issueDate") val issueDate: ZonedDateTime? = null,
        @SerializedName("issueSubdivision") val issueSubdivision: String? = null,
        @SerializedName("issueSubdivisionCode") val issueSubdivisionCode: String? = null,
        @SerializedName("address") val address: Location? = null,
        @SerializedName("actualAddress") val actualAddress: String? = null,
        @SerializedName("expirationDate") val expirationDate: Any? = null,
        @SerializedName("birthplace") val birthplace: String? = null
)
