/*
 * Address parts; PickAddress parcels them by name, so renaming a constant breaks Fields.valueOf on
 * read.
 */
package ru.melrero.domain.navigation

enum class Fields {
    Country,
    City,
    Street,
    House,
    Office,
    NoOffice
    ;
}
