/*
 * Subclasses Kodein's TypeReference so the full FeatureApi type is kept at runtime.
 */
package ru.melrero.main

import org.kodein.di.TypeReference

import ru.melrero.api.FeatureApi

private class FeatureApiTypeReference : TypeReference<FeatureApi>()
