/*
 * The plain state behind HelpType, made of its wrapped id and its title.
 */
package ru.melrero.domain

data class HelpTypeData(val id: HelpTypeId, val title: String)
