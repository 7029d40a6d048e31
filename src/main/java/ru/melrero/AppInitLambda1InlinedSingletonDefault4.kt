/*
 * Kodein type token describing the FileDownloaderImpl type a singleton creates.
 */
package ru.melrero

class AppInitLambda1InlinedSingletonDefault4 : org.kodein.di.TypeReference<ru.melrero.core.download.FileDownloaderImpl>()
