/*
 * Kodein type token for Bundler, so it can be bound and resolved by type.
 */
package ru.melrero.main.tasks

import common.library.android.intent.bundler.Bundler
import org.kodein.di.TypeReference

internal class BundlerTypeReference : TypeReference<Bundler>()
