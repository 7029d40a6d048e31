package ru.melrero.api

/**
 * The user has no access to the requested thing.
 */
class NoAccessException : Exception()
