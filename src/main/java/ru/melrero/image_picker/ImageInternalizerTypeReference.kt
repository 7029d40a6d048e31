/*
 * Gives Kodein an ImageInternalizer type token that keeps the generic type for lookups.
 */
package ru.melrero.image_picker

import common.library.android.image.internalization.ImageInternalizer

import org.kodein.di.TypeReference

class ImageInternalizerTypeReference : TypeReference<ImageInternalizer>()
