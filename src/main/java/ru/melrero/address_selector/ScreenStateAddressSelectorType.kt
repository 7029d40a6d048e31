package ru.melrero.address_selector

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

/**
 * Ссылка на тип [ScreenState] для получения зависимости из Kodein
 */
internal object ScreenStateAddressSelectorType : TypeReference<ScreenState<AddressSelectorState>>()
