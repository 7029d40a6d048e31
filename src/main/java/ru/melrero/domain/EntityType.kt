/*
 * Lists five kinds of entity as plain enum constants with no attached data.
 */
package ru.melrero.domain

enum class EntityType {
    Event,
    Vacancy,
    Dashboard,
    EventsMap,
    Other
}
