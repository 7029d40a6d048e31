/*
 * Kodein type reference that keeps the generic type of the screen state holding
 * OrganizationSelectorState.
 */
package ru.melrero.organization_selector

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

internal class OrganizationSelectorInitBindStateTypeRef :
    TypeReference<ScreenState<OrganizationSelectorState>>()
