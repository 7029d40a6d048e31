/*
 * Gives Kodein a type token for Bundler, rebuilt on every read.
 */
package ru.melrero.main.vacancy

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

val BundlerType: TypeReference<Bundler>
    get() = object : TypeReference<Bundler>() {}
