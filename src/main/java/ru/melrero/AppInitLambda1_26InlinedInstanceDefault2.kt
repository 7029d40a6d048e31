/*
 * Captures ApiRequestHandler as an internal Kodein TypeReference for module-only use.
 */
package ru.melrero

import org.kodein.di.TypeReference

import ru.melrero.api.request_handler.ApiRequestHandler

internal class AppInitLambda1_26InlinedInstanceDefault2 :
    TypeReference<ApiRequestHandler>()
