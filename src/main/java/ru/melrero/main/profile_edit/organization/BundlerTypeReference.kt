/*
 * Subclasses Kodein's TypeReference so the Bundler type argument survives erasure.
 */
package ru.melrero.main.profile_edit.organization

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

internal class BundlerTypeReference: TypeReference<Bundler>()
