package ru.melrero.main.events

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

/**
 * Subclassing keeps the Bundler type argument readable at runtime for lookup.
 */
class `EventsFragment$special$$inlined$instance$default$1` : TypeReference<Bundler>() {
}
