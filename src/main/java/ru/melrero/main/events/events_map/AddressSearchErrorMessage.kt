/*
 * Supplies the fixed text "Address search error" when invoked as a function.
 */
package ru.melrero.main.events.events_map

internal object AddressSearchErrorMessage : () -> String {
    override fun invoke() = "Address search error"
}
