/*
 * Kodein type token letting dependency bindings name the Bundler type.
 */
package ru.melrero.map.pickAddress

import common.library.android.intent.bundler.Bundler
import org.kodein.di.TypeReference

class BundlerTypeReference : TypeReference<Bundler>()
