/*
 * Plain record of a director's id and three name parts.
 */
package ru.melrero.domain

data class DirectorData(
    val id: Long,
    val firstName: String,
    val secondName: String,
    val lastName: String
)
