/*
 * Gives Kodein a type token for looking up a Bundler binding.
 */
package ru.melrero.reset_password

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

class BundlerType : TypeReference<Bundler>()
