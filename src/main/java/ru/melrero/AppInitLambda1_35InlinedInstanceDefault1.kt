/*
 * Captures Context as a Kodein TypeReference, keeping its type at runtime.
 */
package ru.melrero

import android.content.Context

import org.kodein.di.TypeReference

class AppInitLambda1_35InlinedInstanceDefault1 :
    TypeReference<Context>()
