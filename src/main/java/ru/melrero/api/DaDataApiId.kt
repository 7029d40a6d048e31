package ru.melrero.api

/**
 * Key of the address suggestion service.
 */
data class DaDataApiId(val key: String)
