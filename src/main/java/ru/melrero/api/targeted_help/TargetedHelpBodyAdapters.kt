/*
 * Registers the targeted-help deserializers on a GsonBuilder so Gson can build Task, User,
 * Organization and OrganizationId values.
 */
package ru.melrero.api.targeted_help

import com.google.gson.GsonBuilder
import common.library.serialization.gson.adapter.registerWrappedCompatValue
import ru.melrero.domain.targeted_help.OrganizationId
import ru.melrero.domain.targeted_help.Organization
import ru.melrero.domain.targeted_help.Task
import ru.melrero.domain.targeted_help.User

/**
 * Returns the same builder for chaining; OrganizationId is registered through
 * OrganizationId::restore with Long as its wrapped type, which the id field of OrganizationBody
 * needs.
 */
fun GsonBuilder.registerTargetedHelpAdapters(): GsonBuilder =
    registerTypeAdapter(Task::class.java, TaskAdapter)
        .registerTypeAdapter(User::class.java, UserAdapter)
        .registerTypeAdapter(Organization::class.java, OrganizationAdapter)
        .registerWrappedCompatValue(OrganizationId::class, Long::class, OrganizationId::restore)
