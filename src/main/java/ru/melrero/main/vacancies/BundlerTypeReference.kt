package ru.melrero.main.vacancies

import common.library.android.intent.bundler.Bundler
import org.kodein.di.TypeReference

/**
 * [Bundler] type reference
 */
class BundlerTypeReference : TypeReference<Bundler>()
