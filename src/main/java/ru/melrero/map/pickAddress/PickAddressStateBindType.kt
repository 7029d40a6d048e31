/*
 * Captures PickAddressState as a Kodein TypeReference for binding it by type.
 */
package ru.melrero.map.pickAddress

import org.kodein.di.TypeReference

class PickAddressStateBindType : TypeReference<PickAddressState>()
