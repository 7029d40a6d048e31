/*
 * Captures AuthorizationHandler as a Kodein TypeReference, keeping its type at runtime.
 */
package ru.melrero

import org.kodein.di.TypeReference

import ru.melrero.api.di.AuthorizationHandler

class AppInitLambda1_9InlinedInstanceDefault1 :
    TypeReference<AuthorizationHandler>()
