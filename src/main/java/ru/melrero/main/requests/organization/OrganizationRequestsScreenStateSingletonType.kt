/*
 * Another Kodein TypeReference subclass for ScreenState<OrganizationRequestsState>, kept as a
 * distinct class.
 */
package ru.melrero.main.requests.organization

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

class OrganizationRequestsScreenStateSingletonType : TypeReference<ScreenState<OrganizationRequestsState>>()
