/*
 * Kodein type token that keeps the nested OrganizationState argument of ScreenState.
 */
package ru.melrero.main.organization

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

class ScreenStateOrganizationStateType : TypeReference<ScreenState<OrganizationState>>()
