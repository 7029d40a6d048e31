/*
 * Kodein type token letting dependency bindings name the PickAddressState type.
 */
package ru.melrero.map.pickAddress

import org.kodein.di.TypeReference

class PickAddressStateTypeReference : TypeReference<PickAddressState>()
