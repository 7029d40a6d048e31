/*
 * Kodein type reference that carries the Bundler type for dependency lookups.
 */
package ru.melrero.main.home.centers

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

class BundlerType : TypeReference<Bundler>()
