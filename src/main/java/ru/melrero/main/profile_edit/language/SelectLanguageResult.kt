/*
 * Carries a chosen language, possibly empty, with its row index.
 */
package ru.melrero.main.profile_edit.language

import arrow.core.Option
import ru.melrero.domain.Language

data class SelectLanguageResult(
    val language: Option<Language>,
    val position: Int,
)
