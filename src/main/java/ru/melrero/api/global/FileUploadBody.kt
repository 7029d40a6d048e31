/*
 * JSON shape of an upload response; its only key is file_id.
 */
package ru.melrero.api.global

import com.google.gson.annotations.SerializedName

internal data class FileUploadBody(
    @field:SerializedName("file_id")
    val id: String?
)
