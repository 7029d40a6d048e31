package ru.melrero.main.organization

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

/** Kodein's type. */
class BundlerType : TypeReference<Bundler>()
