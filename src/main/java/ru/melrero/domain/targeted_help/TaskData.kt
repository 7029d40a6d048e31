/*
 * Describes one help task as an immutable value, with its volunteers held as User entities in a
 * persistent list.
 */
package ru.melrero.domain.targeted_help

import android.net.Uri

import common.library.core.location.GeoPoint

import java.time.LocalDateTime

import kotlinx.collections.immutable.PersistentList

/**
 * image and location are nullable, so callers must handle a task with no picture or no
 * coordinates.
 */
data class TaskData(
    val id: TaskId,
    val title: String,
    val fullAddress: String,
    val shortAddress: String,
    val completeBefore: LocalDateTime,
    val description: String,
    val volunteers: PersistentList<User>,
    val image: Uri?,
    val isConfirmed: Boolean,
    val location: GeoPoint.Coordinates?,
    val organization: Organization
)
