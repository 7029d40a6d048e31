/*
 * Kodein type token that captures ScreenState of OrganizationRequestsState and keeps the generic
 * argument intact.
 */
package ru.melrero.main.requests.organization

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

class OrganizationRequestsScreenStateBindType : TypeReference<ScreenState<OrganizationRequestsState>>()
