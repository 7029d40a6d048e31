/*
 * Captures ScreenState<NewPasswordState> as a Kodein TypeReference, which keeps the generic
 * argument for dependency lookups.
 */
package ru.melrero.reset_password

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

class NewPasswordFragmentScreenStateTypeReference : TypeReference<ScreenState<NewPasswordState>>()
