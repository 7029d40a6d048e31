/*
 * Immutable snapshot of a language, holding its id, title and level.
 */
package ru.melrero.domain.profile

import ru.melrero.domain.LanguageId
import ru.melrero.domain.LanguageLevel

data class LanguageData(val id: LanguageId, val title: String, val level: LanguageLevel)
