/*
 * Captures the RegistrationViewModel type as a Kodein type token through a generic supertype.
 */
package ru.melrero.registration

import org.kodein.di.TypeReference

private class RegistrationViewModelRef : TypeReference<RegistrationViewModel>()
