package ru.melrero.main.organizations

import common.library.android.intent.bundler.Bundler
import org.kodein.di.TypeReference

/**
 * Тип [Bundler]
 */
class BundlerTypeReference : TypeReference<Bundler>()
