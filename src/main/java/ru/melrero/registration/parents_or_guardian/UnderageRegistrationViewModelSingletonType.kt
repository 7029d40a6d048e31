/*
 * A second Kodein TypeReference to UnderageRegistrationViewModel, for the same type as the
 * bind-named reference.
 */
package ru.melrero.registration.parents_or_guardian

import org.kodein.di.TypeReference

class UnderageRegistrationViewModelSingletonType : TypeReference<UnderageRegistrationViewModel>()
