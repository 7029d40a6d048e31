/*
 * Kodein type reference that keeps Bundler's full type for dependency lookups.
 */
package ru.melrero.main.profile.user

import common.library.android.intent.bundler.Bundler
import org.kodein.di.TypeReference

internal class BundlerTypeReference : TypeReference<Bundler>()
