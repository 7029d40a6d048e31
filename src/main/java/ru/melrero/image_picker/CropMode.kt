/*
 * Lists four crop modes as plain constants with no data or behaviour.
 */
package ru.melrero.image_picker

enum class CropMode {
    Avatar,
    Other,
    Ratio3To4,
    None;
}
