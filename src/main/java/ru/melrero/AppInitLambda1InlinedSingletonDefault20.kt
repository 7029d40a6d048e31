/*
 * Kodein type token describing the JpegImageInternalizer type a singleton creates.
 */
package ru.melrero

class AppInitLambda1InlinedSingletonDefault20 : org.kodein.di.TypeReference<common.library.android.image.internalization.JpegImageInternalizer>()
