/*
 * Captures Bundler as a Kodein TypeReference, keeping its type at runtime.
 */
package ru.melrero.main.events.events_map

import common.library.android.intent.bundler.Bundler
import org.kodein.di.TypeReference

private class BundlerTypeRef : TypeReference<Bundler>()
