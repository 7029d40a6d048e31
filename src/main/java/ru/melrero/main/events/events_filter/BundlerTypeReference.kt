/*
 * Captures the generic type Bundler as a Kodein type reference.
 */
package ru.melrero.main.events.events_filter

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

internal class BundlerTypeReference : TypeReference<Bundler>()
