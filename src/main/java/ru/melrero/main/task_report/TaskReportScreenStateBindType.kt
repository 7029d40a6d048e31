/*
 * Kodein type reference to ScreenState of TaskReportState, keeping the generic argument at
 * runtime.
 */
package ru.melrero.main.task_report

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

class TaskReportScreenStateBindType : TypeReference<ScreenState<TaskReportState>>()
