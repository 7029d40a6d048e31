/*
 * Kodein type reference for the screen state holding AddressSelectorState.
 */
package ru.melrero.address_selector

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

typealias AddressSelectorScreenStateType = TypeReference<ScreenState<AddressSelectorState>>
