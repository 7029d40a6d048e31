/*
 * Captures the full Bundler type as a Kodein TypeReference for dependency lookups.
 */
package ru.melrero.main.requests.organization

import common.library.android.intent.bundler.Bundler
import org.kodein.di.TypeReference

class BundlerType : TypeReference<Bundler>()
