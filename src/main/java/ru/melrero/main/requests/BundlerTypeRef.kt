/*
 * Kodein TypeReference subclass that captures the Bundler type for lookups.
 */
package ru.melrero.main.requests

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

class BundlerTypeRef : TypeReference<Bundler>()
