package ru.melrero.address_selector

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

/**
 * Ссылка на тип [Bundler] для получения зависимости из Kodein
 */
internal object BundlerType : TypeReference<Bundler>()
