/*
 * Declares a Kodein type reference for a screen state holding OrganizationSelectorState.
 */
package ru.melrero.organization_selector

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

class ScreenStateSelectorStateType : TypeReference<ScreenState<OrganizationSelectorState>>()
