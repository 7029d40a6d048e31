/*
 * Immutable state holder whose id and title back the TypeOfEmployment getters.
 */
package ru.melrero.domain

data class TypeOfEmploymentData(
    val id: TypeOfEmploymentId,
    val title: String
)
