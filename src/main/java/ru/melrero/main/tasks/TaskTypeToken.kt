/*
 * Captures the Task type so Gson can obtain it at runtime.
 */
package ru.melrero.main.tasks

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.targeted_help.Task

class TaskTypeToken : TypeToken<Task>()
