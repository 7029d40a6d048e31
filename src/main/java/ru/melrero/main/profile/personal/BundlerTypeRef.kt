/*
 * Subclass of Kodein TypeReference that captures Bundler as a type token.
 */
package ru.melrero.main.profile.personal

import common.library.android.intent.bundler.Bundler
import org.kodein.di.TypeReference

class BundlerTypeRef : TypeReference<Bundler>()
