package ru.melrero.main.crm.accept_reject

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

/**
 * Kodein type token for [Bundler].
 */
class BundlerTypeToken : TypeReference<Bundler>()
