/*
 * Subclassing Kodein's TypeReference fixes Bundler as a runtime type token for lookups.
 */
package ru.melrero.login.onboarding

import common.library.android.intent.bundler.Bundler
import org.kodein.di.TypeReference

class BundlerTypeReference : TypeReference<Bundler>()
