/*
 * Type token for resolving the ScreenState that holds CreateOrganizationState values from Kodein.
 */
package ru.melrero.main.profile.becomeOrganizator

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

class ScreenStateTypeReference : TypeReference<ScreenState<CreateOrganizationState>>()
