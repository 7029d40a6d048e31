/*
 * Subclasses Kodein's TypeReference so that the full Bundler type survives erasure and can serve
 * as a lookup key.
 */
package ru.melrero.main.search.events.map

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

internal class BundlerType : TypeReference<Bundler>()
