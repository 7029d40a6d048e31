/*
 * Captures ScreenState of OrganizationState as a Kodein type reference, keeping its type argument.
 */
package ru.melrero.main.organization

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

private class SingletonOrganizationScreenStateType :
    TypeReference<ScreenState<OrganizationState>>()
