/*
 * Kodein TypeReference that keeps the full generic type ScreenState<AddVariantState>, including
 * its type argument.
 */
package ru.melrero.main.profile.organization.addVariant

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

class BindScreenStateType : TypeReference<ScreenState<AddVariantState>>()
