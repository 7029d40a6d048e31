/*
 * Pairs an organizer's name with its icon file. restoreEmpty returns a placeholder with a blank
 * name and an IconFile built from a blank string.
 */
package ru.melrero.domain.common.organizer

data class OrganizerShort(
    val name: String,
    val iconFile: IconFile
) {
    companion object {
        fun restoreEmpty(): OrganizerShort {
            return OrganizerShort(
                name = "",
                iconFile = IconFile("")
            )
        }
    }
}
