/*
 * Identifier and title state; the internal constructor keeps construction inside this module.
 */
package ru.melrero.domain

data class LanguageLevelData
internal constructor(
        val id: LanguageLevelId,
        val title: String
)
