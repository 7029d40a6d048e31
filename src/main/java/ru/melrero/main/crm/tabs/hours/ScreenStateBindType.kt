/*
 * Kodein type reference for ScreenState<HoursState>, keeping the HoursState argument when binding
 * or retrieving it.
 */
package ru.melrero.main.crm.tabs.hours

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

internal class ScreenStateBindType : TypeReference<ScreenState<HoursState>>()
