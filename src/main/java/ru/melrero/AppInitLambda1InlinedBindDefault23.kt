/*
 * Kodein type token naming ImageInternalizer as the type a binding registers.
 */
package ru.melrero

class AppInitLambda1InlinedBindDefault23 : org.kodein.di.TypeReference<common.library.android.image.internalization.ImageInternalizer>()
