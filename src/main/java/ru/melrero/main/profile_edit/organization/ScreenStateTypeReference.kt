/*
 * Captures the nested generic ScreenState<ProfileOrganizationEditState> as one Kodein
 * TypeReference, keeping both type levels.
 */
package ru.melrero.main.profile_edit.organization

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

internal class ScreenStateTypeReference : TypeReference<ScreenState<ProfileOrganizationEditState>>()
