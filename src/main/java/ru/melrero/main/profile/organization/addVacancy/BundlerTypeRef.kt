package ru.melrero.main.profile.organization.addVacancy

import common.library.android.intent.bundler.Bundler
import org.kodein.di.TypeReference

/**
 * Kodein type token identifying the Bundler binding for lookup.
 */
class BundlerTypeRef : TypeReference<Bundler>()
