/*
 * Gives Kodein a Bundler type token that keeps the generic type for lookups.
 */
package ru.melrero.image_picker

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

class BundlerTypeReference : TypeReference<Bundler>()
