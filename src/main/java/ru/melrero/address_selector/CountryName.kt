/*
 * Lists country display titles, and the only one defined is Russia, titled in Russian.
 */
package ru.melrero.address_selector

enum class CountryName(val title: String) {
    Russia("Россия")
}
