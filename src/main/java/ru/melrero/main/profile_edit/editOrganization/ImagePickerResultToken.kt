/*
 * A private Gson TypeToken subclass with ImagePickerResult as its type argument.
 */
package ru.melrero.main.profile_edit.editOrganization

import com.google.gson.reflect.TypeToken

import ru.melrero.image_picker.ImagePickerResult

private class ImagePickerResultToken : TypeToken<ImagePickerResult>()
