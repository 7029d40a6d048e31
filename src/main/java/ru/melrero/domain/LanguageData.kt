/*
 * The plain state behind Language, made of its wrapped id and its title.
 */
package ru.melrero.domain

data class LanguageData(val id: LanguageId, val title: String)
