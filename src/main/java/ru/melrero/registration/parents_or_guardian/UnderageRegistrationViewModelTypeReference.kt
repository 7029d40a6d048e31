/*
 * Captures the UnderageRegistrationViewModel type as a Kodein TypeReference for generic-aware
 * container lookups.
 */
package ru.melrero.registration.parents_or_guardian

import org.kodein.di.TypeReference

class UnderageRegistrationViewModelTypeReference : TypeReference<UnderageRegistrationViewModel>()
