/*
 * Captures the Bundler type as a Kodein TypeReference token for dependency lookups.
 */
package ru.melrero.reset_password

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

class NewPasswordFragmentBundlerTypeReference : TypeReference<Bundler>()
