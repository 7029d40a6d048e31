/*
 * Subclasses Gson's TypeToken to capture ImagePickerResult as a runtime Type.
 */
package ru.melrero.main.profile_edit.organization

import com.google.gson.reflect.TypeToken

import ru.melrero.image_picker.ImagePickerResult

internal class ImagePickerResultTypeToken : TypeToken<ImagePickerResult>()
