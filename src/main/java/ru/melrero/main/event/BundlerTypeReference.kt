/*
 * Kodein TypeReference subclass that keeps Bundler readable at runtime for injection.
 */
package ru.melrero.main.event

import common.library.android.intent.bundler.Bundler
import org.kodein.di.TypeReference

class BundlerTypeReference : TypeReference<Bundler>()
