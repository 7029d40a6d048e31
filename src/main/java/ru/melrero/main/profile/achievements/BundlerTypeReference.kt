/*
 * Captures the Bundler type as a Kodein type reference for dependency lookup.
 */
package ru.melrero.main.profile.achievements

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

class BundlerTypeReference : TypeReference<Bundler>()
