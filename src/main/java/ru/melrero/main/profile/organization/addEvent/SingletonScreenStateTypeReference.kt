/*
 * Kodein TypeReference subclass that captures the full generic ScreenState of AddEventState type.
 */
package ru.melrero.main.profile.organization.addEvent

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

internal class SingletonScreenStateTypeReference : TypeReference<ScreenState<AddEventState>>()
