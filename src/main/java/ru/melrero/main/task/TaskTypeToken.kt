/*
 * Captures the generic type Task by subclassing Gson's TypeToken.
 */
package ru.melrero.main.task

import com.google.gson.reflect.TypeToken
import ru.melrero.domain.targeted_help.Task

private class TaskTypeToken : TypeToken<Task>()
