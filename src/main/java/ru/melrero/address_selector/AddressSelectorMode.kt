/*
 * Lists the three address selector modes: country, settlement and full address.
 */
package ru.melrero.address_selector

enum class AddressSelectorMode {
    Country,

    Settlement,

    Address;
}
