/*
 * Declares a Kodein type reference that captures the Bundler type for dependency lookup.
 */
package ru.melrero.organization_selector

import common.library.android.intent.bundler.Bundler
import org.kodein.di.TypeReference

class BundlerType : TypeReference<Bundler>()
