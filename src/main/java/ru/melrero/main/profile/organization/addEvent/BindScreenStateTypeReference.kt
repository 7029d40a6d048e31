/*
 * Subclassing TypeReference keeps the full generic ScreenState of AddEventState available at
 * runtime.
 */
package ru.melrero.main.profile.organization.addEvent

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

internal class BindScreenStateTypeReference : TypeReference<ScreenState<AddEventState>>()
