/*
 * Image list entry: either a picked file or a loading placeholder.
 */
package ru.melrero.main.profile_edit.editOrganization.adapter

import ru.melrero.domain.File

sealed class ItemImage {

    data class Image(val file: File) : ItemImage()

    object Loading : ItemImage()
}
