/*
 * A private Gson TypeToken that captures the ImagePickerResult type at runtime.
 */
package ru.melrero.main.profile_edit.editOrganization

import com.google.gson.reflect.TypeToken

import ru.melrero.image_picker.ImagePickerResult

private class ImagePickerResultBundleToken : TypeToken<ImagePickerResult>()
