package ru.melrero.api.di

/** Main api serialization provider kodein tag. */
object ApiSerializationProviderTag
