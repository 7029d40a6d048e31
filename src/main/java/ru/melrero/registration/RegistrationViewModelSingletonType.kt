/*
 * Kodein type reference that keeps RegistrationViewModel available as a runtime type through
 * subclassing.
 */
package ru.melrero.registration

import org.kodein.di.TypeReference

class RegistrationViewModelSingletonType : TypeReference<RegistrationViewModel>()
