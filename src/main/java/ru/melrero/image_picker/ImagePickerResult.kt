package ru.melrero.image_picker

import ru.melrero.domain.File

/**
 * What the image picker hands back under its request key: the picked image, cropped and uploaded.
 */
data class ImagePickerResult(val file: File)
