package ru.melrero.image_picker

import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken keeps the generic type at runtime for Gson.
 */
private class ImagePickerRequestTypeToken : TypeToken<ImagePickerRequest>()
