/*
 * Declares a file-private Kodein TypeReference that captures the Bundler type.
 */
package ru.melrero.main.profile.organization.addEvent

import common.library.android.intent.bundler.Bundler
import org.kodein.di.TypeReference

private class BundlerTypeReference : TypeReference<Bundler>()
