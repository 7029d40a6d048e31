package ru.melrero.api.di

/** Feature api serialization provider kodein tag. */
object FeatureApiSerializationProviderTag
