package ru.melrero.main.home

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

/**
 * Subclassing keeps Bundler as a runtime type token for Kodein lookups.
 */
class BundlerTypeReference : TypeReference<Bundler>()
