/*
 * Type token that lets the Kodein container resolve a Bundler binding by its generic type.
 */
package ru.melrero.main.profile.becomeOrganizator

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

class BundlerTypeReference : TypeReference<Bundler>()
