/*
 * Holds one language entry and its level, as Gson reads them from JSON.
 */
package ru.melrero.api.profile

import com.google.gson.annotations.SerializedName

import ru.melrero.domain.LanguageId
import ru.melrero.domain.LanguageLevel

internal data class ProfileLanguageBody(
    @SerializedName("language")
    val language: Language,
    @SerializedName("level")
    val level: LanguageLevel,
) {

    /**
     * Inside this class, the name Language means this nested pair, not the domain Language.
     */
    data class Language(
        @SerializedName("id")
        val id: LanguageId,
        @SerializedName("title")
        val title: String,
    )
}
