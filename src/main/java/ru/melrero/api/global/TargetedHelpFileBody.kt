/*
 * Describes the JSON shape of a targeted-help file, with its id under "id" and its location under
 * "file_path" read as a Uri.
 */
package ru.melrero.api.global

import android.net.Uri

import com.google.gson.annotations.SerializedName

import ru.melrero.domain.targeted_help.TargetedHelpFileId

internal data class TargetedHelpFileBody(
    @SerializedName("id")
    val id: TargetedHelpFileId,
    @SerializedName("file_path")
    val path: Uri,
)
