/*
 * Wire record whose JSON "url" value is read into path as a Uri.
 */
package ru.melrero.api.overview

import android.net.Uri
import com.google.gson.annotations.SerializedName

data class FileBody(
    @SerializedName("url") val path: Uri
)
