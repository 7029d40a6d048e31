/*
 * Wraps raw TargetedHelpOverviewApi calls in suspend helpers that unwrap a task list, build a
 * multipart image part from a file, and flatten a category set into the string parameter.
 */
package ru.melrero.api.targeted_help

import common.library.api.toMediaType
import common.library.core.data.FileExtension
import common.library.core.data.MimeType
import common.library.core.data.changeExtension
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentSet
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import ru.melrero.api.global.ResponseData
import ru.melrero.domain.CategoryId
import ru.melrero.domain.targeted_help.Organization
import ru.melrero.domain.targeted_help.Task
import java.io.File

/**
 * Drops the response envelope and returns only its data list.
 */
suspend fun TargetedHelpOverviewApi.getTaskData(): PersistentList<Task> = getTasks().data

/**
 * The part is sent under the form field name file with a generic image media type, whatever
 * extension is passed.
 */
suspend fun TargetedHelpOverviewApi.uploadImageAsync(
    file: File,
    extension: FileExtension,
): ru.melrero.domain.targeted_help.File {
    // Only the reported file name gets the new extension; the content is read from the original file.
    return uploadImage(
        image = MultipartBody.Part.createFormData(
            name = "file",
            filename = file.changeExtension(extension).name,
            body = file.asRequestBody(MimeType.Image.any.toMediaType()),
        ),
    )
}

/**
 * joinToString uses its default comma-and-space separator on each id's toString, so an empty set
 * yields an empty string.
 */
suspend fun TargetedHelpOverviewApi.getOrganizations(
    page: Int,
    categories: PersistentSet<CategoryId>,
): ResponseData<PersistentList<Organization>> = getOrganizations(page, categories.joinToString())
