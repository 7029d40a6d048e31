/*
 * Captures the add-variant ScreenState type as a Kodein TypeReference for dependency lookups.
 */
package ru.melrero.main.profile.organization.addVariant

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

class AddVariantScreenStateType : TypeReference<ScreenState<AddVariantState>>()
