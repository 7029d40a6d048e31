/*
 * Kodein type reference for the screen state holding OrganizationSelectorState, with its generics
 * intact.
 */
package ru.melrero.organization_selector

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

internal class OrganizationSelectorInitSingletonStateTypeRef :
    TypeReference<ScreenState<OrganizationSelectorState>>()
