/*
 * Gson type token that captures the Task type for reflection-based parsing.
 */
package ru.melrero.main.task_report

import com.google.gson.reflect.TypeToken
import ru.melrero.domain.targeted_help.Task

class TaskTypeToken : TypeToken<Task>()
