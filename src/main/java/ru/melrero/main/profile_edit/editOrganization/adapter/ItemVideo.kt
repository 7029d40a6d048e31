/*
 * Video row: stable id for diffing, plus the editable link text.
 */
package ru.melrero.main.profile_edit.editOrganization.adapter

data class ItemVideo(
    val id: Long,
    var text: String?
)
