/*
 * Kodein type reference to a screen state of filter states, the same type as
 * OrganizationsFilterBindType.
 */
package ru.melrero.main.organizations

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

typealias OrganizationsFilterSingletonType =
        TypeReference<ScreenState<OrganizationsFilterState>>
