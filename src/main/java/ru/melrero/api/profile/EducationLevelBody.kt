/*
 * Wire form of an education level: a non-null id and title.
 */
package ru.melrero.api.profile

import com.google.gson.annotations.SerializedName
import ru.melrero.domain.EducationLevelId

internal data class EducationLevelBody(
    @SerializedName("id") val id: EducationLevelId,
    @SerializedName("title") val title: String
)
