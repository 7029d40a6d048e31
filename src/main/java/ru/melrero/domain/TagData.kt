package ru.melrero.domain

/**
 * Immutable state held by Tag.
 */
data class TagData(
    val id: TagId,
    val name: String,
    val description: String,
)
