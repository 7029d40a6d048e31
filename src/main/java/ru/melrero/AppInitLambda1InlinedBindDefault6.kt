/*
 * Kodein type token naming FileDownloader as the type a binding registers.
 */
package ru.melrero

class AppInitLambda1InlinedBindDefault6 : org.kodein.di.TypeReference<ru.melrero.core.download.FileDownloader>()
