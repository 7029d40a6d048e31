package ru.melrero.core

import common.library.android.intent.bundler.Bundler
import org.kodein.di.TypeReference

/**
 * This is an internal type required internally to properly infer generic types.
 */
class Instance3BundlerRef : TypeReference<Bundler>()
