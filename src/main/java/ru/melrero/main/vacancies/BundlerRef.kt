/*
 * Kodein type token that keeps the Bundler type available for injection lookup.
 */
package ru.melrero.main.vacancies

import common.library.android.intent.bundler.Bundler
import org.kodein.di.TypeReference

class BundlerRef : TypeReference<Bundler>()
