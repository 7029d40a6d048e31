/*
 * Wraps the ImageInternalizer type in a Kodein TypeReference subclass for dependency lookups.
 */
package ru.melrero.main.vacancy_request

import common.library.android.image.internalization.ImageInternalizer

import org.kodein.di.TypeReference

class ImageInternalizerReference : TypeReference<ImageInternalizer>()
