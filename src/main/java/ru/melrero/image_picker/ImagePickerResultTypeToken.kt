/*
 * Captures ImagePickerResult as a runtime Type for decoding fragment results.
 */
package ru.melrero.image_picker

import com.google.gson.reflect.TypeToken

internal class ImagePickerResultTypeToken : TypeToken<ImagePickerResult>()
