/*
 * Captures Bundler as a Kodein TypeReference, keeping its generic type at runtime.
 */
package ru.melrero

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

class AppInitLambda1_28InlinedInstanceDefault1 :
    TypeReference<Bundler>()
