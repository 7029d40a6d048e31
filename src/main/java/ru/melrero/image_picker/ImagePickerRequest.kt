/*
 * Holds one picker request: a key string, a picker mode and a crop mode.
 */
package ru.melrero.image_picker

data class ImagePickerRequest(
    val requestKey: String,
    val mode: ImagePickerMode,
    val cropMode: CropMode,
)
