/*
 * Kodein type reference, same type as AddressSelectorScreenStateType's expansion.
 */
package ru.melrero.address_selector

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

typealias AddressSelectorSingletonScreenStateType = TypeReference<ScreenState<AddressSelectorState>>
