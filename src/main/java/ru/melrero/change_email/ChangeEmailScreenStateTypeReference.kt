/*
 * Kodein type token keeping the full generic type, ScreenState of ChangeEmailState, which erasure
 * would otherwise lose.
 */
package ru.melrero.change_email

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

internal class ChangeEmailScreenStateTypeReference : TypeReference<ScreenState<ChangeEmailState>>()
