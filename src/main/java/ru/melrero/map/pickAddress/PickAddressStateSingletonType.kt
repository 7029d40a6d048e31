/*
 * Kodein TypeReference subclass that keeps the PickAddressState type available at runtime.
 */
package ru.melrero.map.pickAddress

import org.kodein.di.TypeReference

class PickAddressStateSingletonType : TypeReference<PickAddressState>()
