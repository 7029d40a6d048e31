/*
 * A private Kodein TypeReference subclass that keeps the generic ScreenState<TaskReportState> type
 * despite erasure.
 */
package ru.melrero.main.task_report

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

private class TaskReportScreenStateRef : TypeReference<ScreenState<TaskReportState>>()
