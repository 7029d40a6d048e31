/*
 * Captures the Bundler type as a Kodein TypeReference for runtime lookup.
 */
package ru.melrero.main.search.organizers.filter

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

class BundlerTypeReference : TypeReference<Bundler>()
