package ru.melrero.core

import org.kodein.di.TypeReference

import ru.melrero.core.error.ErrorHandler

/**
 * This is an internal type required internally to properly infer generic types.
 */
class BindErrorHandlerRef : TypeReference<ErrorHandler>()
