package ru.melrero.core

import org.kodein.di.TypeReference

import ru.melrero.api.account.AccessManagerImpl

/**
 * This is an internal type required internally to properly infer generic types.
 */
internal class SingletonAccessManagerImplRef : TypeReference<AccessManagerImpl>()
