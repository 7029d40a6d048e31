/*
 * Pairs each age limit's display label with its numeric minimum age.
 */
package ru.melrero.domain.events

enum class AgeRestriction(val ageName: String, val ageValue: Int) {
    AgeLimit14("14+", 14),
    AgeLimit16("16+", 16),
    AgeLimit17("17+", 17),
    AgeLimit18("18+", 18),
}
