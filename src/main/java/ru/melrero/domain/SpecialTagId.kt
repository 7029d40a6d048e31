package ru.melrero.domain

/**
 * Describes special [Tag]s which are hardcoded in front.
 */
enum class SpecialTagId(val id: Long) {
    /**
     * These are negative ids. TagIdKt filters and maps each one, so a new entry needs a matching
     * case there.
     */
    Verified(-100),
    NotAdultOnly(-200),
    Reserve(-300),
    Participant(-400),
    Standard(-500),
}
