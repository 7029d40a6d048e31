/*
 * Kodein type token that captures Bundler as a generic type reference.
 */
package ru.melrero.categories_selector

import common.library.android.intent.bundler.Bundler
import org.kodein.di.TypeReference

class CategoriesSelectorBundlerType : TypeReference<Bundler>()
