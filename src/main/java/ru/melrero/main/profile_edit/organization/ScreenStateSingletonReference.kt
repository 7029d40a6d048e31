/*
 * Builds a Kodein TypeReference that keeps the full generic type
 * ScreenState<ProfileOrganizationEditState> at runtime.
 */
package ru.melrero.main.profile_edit.organization

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

@Suppress("FunctionName")
private fun ScreenStateSingletonReference() =
    object : TypeReference<ScreenState<ProfileOrganizationEditState>>() {}
