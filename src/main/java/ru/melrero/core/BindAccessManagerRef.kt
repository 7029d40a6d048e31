package ru.melrero.core

import org.kodein.di.TypeReference

import ru.melrero.api.account.AccessManager

/**
 * This is an internal type required internally to properly infer generic types.
 */
class BindAccessManagerRef : TypeReference<AccessManager>()
