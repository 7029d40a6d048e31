/*
 * Names the input fields that a violation can point to, including Unknown.
 */
package ru.melrero.domain.error

enum class Field {
    Name,
    Surname,
    Email,
    Password,
    Unknown,
}
