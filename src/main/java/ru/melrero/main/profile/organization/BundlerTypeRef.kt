/*
 * Subclassing Kodein's TypeReference keeps the Bundler type readable at runtime.
 */
package ru.melrero.main.profile.organization

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

private class BundlerTypeRef : TypeReference<Bundler>()
