/*
 * Subclassing keeps the full generic type ScreenState<AuthorizationState>, which Kodein needs to
 * tell this binding apart.
 */
package ru.melrero.authorization

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

class ScreenStateAuthorizationStateTypeReference :
    TypeReference<ScreenState<AuthorizationState>>() {
}
