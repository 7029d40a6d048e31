/*
 * Subclassing TypeToken keeps ImagePickerResult's type for Gson despite erasure.
 */
package ru.melrero.main.profile_edit

import com.google.gson.reflect.TypeToken

import ru.melrero.image_picker.ImagePickerResult

class ImagePickerResultTypeToken14 : TypeToken<ImagePickerResult>()
