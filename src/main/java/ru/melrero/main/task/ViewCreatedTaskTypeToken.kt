/*
 * A second Gson type token for Task, separate from ToolbarTaskTypeToken.
 */
package ru.melrero.main.task

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.targeted_help.Task

internal class ViewCreatedTaskTypeToken : TypeToken<Task>()
