/*
 * Names the report's fields: help type, comment and difficulties.
 */
package ru.melrero.main.task_report

enum class TaskReportField {
    HelpType, Comment, Difficulties
}
