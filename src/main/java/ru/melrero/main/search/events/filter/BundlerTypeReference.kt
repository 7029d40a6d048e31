/*
 * Subclasses Kodein's TypeReference so the Bundler type is captured for lookups.
 */
package ru.melrero.main.search.events.filter

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

class BundlerTypeReference : TypeReference<Bundler>()
