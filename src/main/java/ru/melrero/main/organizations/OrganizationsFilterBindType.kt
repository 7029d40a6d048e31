/*
 * Names the Kodein type reference to a screen state that holds organizations filter states.
 */
package ru.melrero.main.organizations

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

typealias OrganizationsFilterBindType =
        TypeReference<ScreenState<OrganizationsFilterState>>
