/*
 * Describes the JSON shape of a video, with its Uri under "videoUrl" and its preview image Uri
 * under "previewUrl".
 */
package ru.melrero.api.global

import android.net.Uri

import com.google.gson.annotations.SerializedName

data class VideoFileBody(
    @SerializedName("videoUrl")
    val path: Uri,
    @SerializedName("previewUrl")
    val previewUrl: Uri,
)
