package ru.melrero.domain.common.organizer

/**
 * Address of an organizer's icon.
 */
data class IconFile(val url: String)
