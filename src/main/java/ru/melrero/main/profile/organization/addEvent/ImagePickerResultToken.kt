/*
 * Gives Gson the full generic type ImagePickerResult so JSON can be parsed into it.
 */
package ru.melrero.main.profile.organization.addEvent

import com.google.gson.reflect.TypeToken

import ru.melrero.image_picker.ImagePickerResult

class ImagePickerResultToken : TypeToken<ImagePickerResult>()
