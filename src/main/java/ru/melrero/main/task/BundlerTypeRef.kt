/*
 * Kodein TypeReference that keeps the Bundler type for dependency lookup.
 */
package ru.melrero.main.task

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

class BundlerTypeRef : TypeReference<Bundler>()
