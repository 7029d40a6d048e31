/*
 * Gson-mapped image reference that carries only a nullable Uri, identifier and name.
 */
package ru.melrero.api.overview

import android.net.Uri
import com.google.gson.annotations.SerializedName

data class ImageBody(
    @SerializedName("url") val url: Uri?,
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
)
