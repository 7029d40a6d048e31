/*
 * Subclasses Kodein's TypeReference so the generic Bundler type survives erasure.
 */
package ru.melrero.registration_social_network

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

class BundlerType : TypeReference<Bundler>()
