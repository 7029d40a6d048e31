/*
 * Kodein type reference that keeps the AuthRepository type available at runtime through
 * subclassing.
 */
package ru.melrero.registration

import org.kodein.di.TypeReference

import ru.melrero.domain.repository.AuthRepository

class AuthRepositoryInstanceType : TypeReference<AuthRepository>()
