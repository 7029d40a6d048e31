/*
 * Subclassing TypeReference keeps the Bundler type available for Kodein dependency lookup.
 */
package ru.melrero.main.search

import common.library.android.intent.bundler.Bundler
import org.kodein.di.TypeReference

class BundlerTypeReference : TypeReference<Bundler>()
