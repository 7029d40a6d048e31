package ru.melrero.main.home

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

/**
 * Описание TypeReference для [Bundler]
 */
class BundlerTypeReference : TypeReference<Bundler>()
