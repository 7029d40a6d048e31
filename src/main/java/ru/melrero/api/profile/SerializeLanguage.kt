/*
 * Gson body for one language entry: the id is written as "language" and the level id as "level".
 */
package ru.melrero.api.profile

import com.google.gson.annotations.SerializedName

import ru.melrero.domain.LanguageId
import ru.melrero.domain.LanguageLevelId

internal data class SerializeLanguage(
    @SerializedName("language")
    val id: LanguageId,
    @SerializedName("level")
    val levelId: LanguageLevelId
)
