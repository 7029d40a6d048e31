/*
 * Captures ScreenState together with its OrganizationRequestsState argument, so Kodein can tell it
 * apart from other ScreenState bindings.
 */
package ru.melrero.main.requests.organization

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

class ScreenStateType : TypeReference<ScreenState<OrganizationRequestsState>>()
