/*
 * Subclassing TypeReference keeps the Bundler generic type, so Kodein can resolve it by type.
 */
package ru.melrero.main.events

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

class BundlerTypeReference : TypeReference<Bundler>() {
}
