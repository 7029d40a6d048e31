/*
 * Subclassing captures Bundler as a type argument so Kodein can resolve bindings by it.
 */
package ru.melrero.authorization

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

class BundlerTypeReference : TypeReference<Bundler>() {
}
