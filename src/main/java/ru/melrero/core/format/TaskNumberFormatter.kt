/*
 * Shows a task id as its unwrapped value after a numero sign.
 */
package ru.melrero.core.format

import common.library.core.format.Formatter
import ru.melrero.domain.targeted_help.TaskId

class TaskNumberFormatter : Formatter<TaskId> {

    override fun format(data: TaskId): String {
        return "№ " + data.unwrap()
    }

}
