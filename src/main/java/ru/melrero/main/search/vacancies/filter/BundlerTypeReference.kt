/*
 * Gives Kodein a TypeReference that keeps the Bundler type for lookups.
 */
package ru.melrero.main.search.vacancies.filter

import common.library.android.intent.bundler.Bundler
import org.kodein.di.TypeReference

internal class BundlerTypeReference : TypeReference<Bundler>() {}
