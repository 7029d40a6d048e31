/*
 * Captures Task as a Gson type token through subclassing.
 */
package ru.melrero.main.task

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.targeted_help.Task

internal class ToolbarTaskTypeToken : TypeToken<Task>()
