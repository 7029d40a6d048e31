/*
 * Holds a phone mask whose placeholder characters mark digit positions.
 */
package ru.melrero.core.input

data class PhoneMask(
    val prefix: String,
    val mask: String,
    val placeholder: Char = '#',
) {
    val digitCount = prefix.length + mask.count { it == placeholder }
    val length = mask.length
}
