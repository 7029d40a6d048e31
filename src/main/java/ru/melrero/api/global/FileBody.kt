/*
 * Gson-mapped JSON shape of a file; the JSON key "url" fills path.
 */
package ru.melrero.api.global

import android.net.Uri
import com.google.gson.annotations.SerializedName
import ru.melrero.domain.FileId

internal data class FileBody(
    @field:SerializedName("id")
    val id: FileId,
    @field:SerializedName("url")
    val path: Uri?,
    @field:SerializedName("name")
    val name: String?
)
