/*
 * Subclassing Kodein's TypeReference keeps ScreenState<ProfilePersonalOrganizationState> readable
 * at runtime, including its generic argument.
 */
package ru.melrero.main.profile.organization

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

private class ScreenStateTypeRef : TypeReference<ScreenState<ProfilePersonalOrganizationState>>()
