/*
 * Captures Server as a Kodein TypeReference, keeping its type at runtime.
 */
package ru.melrero

import org.kodein.di.TypeReference

import ru.melrero.api.Server

class AppInitLambda1_4InlinedInstanceDefault1 :
    TypeReference<Server>()
