/*
 * Subclasses Kodein's TypeReference so the AuthRepository type is captured for dependency lookup.
 */
package ru.melrero.registration.parents_or_guardian

import org.kodein.di.TypeReference
import ru.melrero.domain.repository.AuthRepository

class AuthRepositoryType : TypeReference<AuthRepository>()
