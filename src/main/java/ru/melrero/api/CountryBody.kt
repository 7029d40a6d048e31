package ru.melrero.api

import com.google.gson.annotations.SerializedName

/**
 * Country as the server sends it; every field may be absent.
 */
internal data class CountryBody(
    @SerializedName("code") val code: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("titleLong") val titleLong: String?,
    @SerializedName("flagIcon") val flagIcon: String?,
)
