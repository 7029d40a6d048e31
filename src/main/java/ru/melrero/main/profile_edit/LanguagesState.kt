/*
 * Holds a language and its level, each defaulting to null when not given.
 */
package ru.melrero.main.profile_edit

import ru.melrero.domain.Language
import ru.melrero.domain.LanguageLevel

data class LanguagesState(
    val language: Language? = null,
    val level: LanguageLevel? = null
)
