/*
 * Captures ImagePickerRequest as a runtime Type.
 */
package ru.melrero.image_picker

import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps the type argument despite erasure.
 */
internal class ImagePickerRequestTypeToken : TypeToken<ImagePickerRequest>()
