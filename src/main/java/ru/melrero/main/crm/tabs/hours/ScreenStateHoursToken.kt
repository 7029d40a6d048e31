/*
 * Kodein type reference for a ScreenState of HoursState, keeping the nested generic argument.
 */
package ru.melrero.main.crm.tabs.hours

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

internal class ScreenStateHoursToken : TypeReference<ScreenState<HoursState>>()
