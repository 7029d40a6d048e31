/*
 * Captures LoggerFactory as a Kodein TypeReference, keeping its type at runtime.
 */
package ru.melrero

import common.library.core.logging.LoggerFactory

import org.kodein.di.TypeReference

class AppInitLambda1_8InlinedInstanceDefault1 :
    TypeReference<LoggerFactory>()
