/*
 * The two picker modes, Photo and Gallery, carried by ImagePickerRequest.
 */
package ru.melrero.image_picker

enum class ImagePickerMode {
    Photo, Gallery
}
