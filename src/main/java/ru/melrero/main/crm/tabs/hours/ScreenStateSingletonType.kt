/*
 * Kodein type reference for ScreenState<HoursState>, built as a subclass so the HoursState
 * argument survives erasure.
 */
package ru.melrero.main.crm.tabs.hours

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

internal class ScreenStateSingletonType : TypeReference<ScreenState<HoursState>>()
