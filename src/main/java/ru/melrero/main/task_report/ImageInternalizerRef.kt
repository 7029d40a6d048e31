/*
 * Gives Kodein a type token for ImageInternalizer, used to bind or retrieve it.
 */
package ru.melrero.main.task_report

import common.library.android.image.internalization.ImageInternalizer

import org.kodein.di.TypeReference

class ImageInternalizerRef : TypeReference<ImageInternalizer>()
