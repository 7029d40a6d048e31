/*
 * A second Kodein type reference to the same ScreenState of TaskReportState, declared as its own
 * class.
 */
package ru.melrero.main.task_report

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

class TaskReportScreenStateSingletonType : TypeReference<ScreenState<TaskReportState>>()
