/*
 * Holds an optional overall message plus a list of violations, each tied to a Field.
 */
package ru.melrero.domain.error

data class HintError(
    val message: String?,
    val violations: List<Violation>,
) {
    data class Violation(
        val propertyPath: Field,
        val message: String,
    )
}
