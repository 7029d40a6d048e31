/*
 * Lists the two organizer kinds. Organizer.restoreEmpty uses Volunteer as its default.
 */
package ru.melrero.domain.common.organizer

enum class OrganizerType {
    Volunteer,
    Organization
}
