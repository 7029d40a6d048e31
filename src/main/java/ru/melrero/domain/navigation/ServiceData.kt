/*
 * A service id plus selected field values keyed by string.
 */
package ru.melrero.domain.navigation

data class ServiceData(
    val serviceId: Long,
    val selectedFields: Map<String, Any>
)
