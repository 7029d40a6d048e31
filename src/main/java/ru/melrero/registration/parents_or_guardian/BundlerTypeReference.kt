/*
 * Captures the Bundler type as a Kodein TypeReference for generic-aware container lookups.
 */
package ru.melrero.registration.parents_or_guardian

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

class BundlerTypeReference : TypeReference<Bundler>()
