/*
 * Captures Bundler as a Kodein TypeReference, keeping its full type for DI lookups.
 */
package ru.melrero.main.profile_edit

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

class BundlerTypeReference : TypeReference<Bundler>()
