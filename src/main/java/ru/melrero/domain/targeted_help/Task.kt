/*
 * Domain entity for a targeted-help task whose state is a TaskData held by the base entity class
 * and read through getters. Instances are built through restore, either from a ready TaskData or
 * from separate fields that are packed into one. The task carries its whole Organization entity
 * and a persistent list of volunteers.
 */
package ru.melrero.domain.targeted_help

import android.net.Uri
import common.library.core.entity.StatefulAbstractEntity
import common.library.core.location.GeoPoint
import java.time.LocalDateTime
import kotlinx.collections.immutable.PersistentList

class Task private constructor(data: TaskData) :
    StatefulAbstractEntity<TaskId, TaskData, Task>(data) {

    /**
     * Lets the base class obtain a new Task from a TaskData through the private constructor.
     */
    override fun create(state: TaskData): Task = Task(state)

    override val identity: TaskId get() = internalState.id

    val title: String get() = internalState.title

    val shortAddress: String get() = internalState.shortAddress

    val fullAddress: String get() = internalState.fullAddress

    val completeBefore: LocalDateTime get() = internalState.completeBefore

    val description: String get() = internalState.description

    /**
     * PersistentList is persistent, so updates yield new lists rather than changing this one.
     */
    val volunteers: PersistentList<User> get() = internalState.volunteers

    /**
     * image and location are the only nullable fields, so callers must handle a task without a
     * picture or without coordinates.
     */
    val image: Uri? get() = internalState.image

    val isConfirmed: Boolean get() = internalState.isConfirmed

    val organization : Organization get() = internalState.organization

    val location: GeoPoint.Coordinates? get() = internalState.location

    companion object {

        fun restore(data: TaskData): Task = Task(data)

        fun restore(
            id: TaskId,
            title: String,
            fullAddress: String,
            shortAddress: String,
            completeBefore: LocalDateTime,
            description: String,
            volunteers: PersistentList<User>,
            image: Uri?,
            isConfirmed: Boolean,
            location: GeoPoint.Coordinates?,
            organization : Organization
        ): Task = restore(
            TaskData(
                id = id,
                title = title,
                fullAddress = fullAddress,
                shortAddress = shortAddress,
                completeBefore = completeBefore,
                description = description,
                volunteers = volunteers,
                image = image,
                isConfirmed = isConfirmed,
                location = location,
                organization = organization
            )
        )
    }
}
