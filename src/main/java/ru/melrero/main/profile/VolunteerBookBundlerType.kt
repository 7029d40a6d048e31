/*
 * Lets Kodein resolve a Bundler binding through this subclass's generic supertype.
 */
package ru.melrero.main.profile

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

private class VolunteerBookBundlerType : TypeReference<Bundler>()
