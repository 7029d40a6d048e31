/*
 * Captures Application as a Kodein TypeReference, keeping its type at runtime.
 */
package ru.melrero

import android.app.Application

import org.kodein.di.TypeReference

class AppInitLambda1_22InlinedInstanceDefault1 :
    TypeReference<Application>()
