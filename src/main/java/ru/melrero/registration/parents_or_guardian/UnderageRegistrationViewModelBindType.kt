/*
 * Captures UnderageRegistrationViewModel as a Kodein TypeReference; another class in this package
 * captures the same type.
 */
package ru.melrero.registration.parents_or_guardian

import org.kodein.di.TypeReference

class UnderageRegistrationViewModelBindType : TypeReference<UnderageRegistrationViewModel>()
