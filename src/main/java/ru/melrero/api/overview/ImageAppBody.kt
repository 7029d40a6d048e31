/*
 * Holds image metadata that Gson reads from or writes to JSON: the image's size, width and height,
 * its timestamps, identifiers, type and a Uri link.
 */
package ru.melrero.api.overview

import android.net.Uri
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, and each serialized key equals its Kotlin name, so renaming a
 * property leaves the JSON key unchanged.
 */
data class ImageAppBody(
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("expiredAt") val expiredAt: String?,
    @SerializedName("height") val height: Int?,
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("size") val size: Int?,
    @SerializedName("type") val type: String?,
    @SerializedName("updatedAt") val updatedAt: String?,
    @SerializedName("url") val url: Uri?,
    @SerializedName("width") val width: Int?,
)
