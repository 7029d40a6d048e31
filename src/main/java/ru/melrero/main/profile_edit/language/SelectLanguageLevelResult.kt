/*
 * Carries a chosen language level, possibly empty, with its row index.
 */
package ru.melrero.main.profile_edit.language

import arrow.core.Option
import ru.melrero.domain.LanguageLevel

data class SelectLanguageLevelResult(
    val languageLevel: Option<LanguageLevel>,
    val position: Int,
)
