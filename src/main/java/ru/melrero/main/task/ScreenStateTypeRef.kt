/*
 * Kodein TypeReference that keeps the generic ScreenState<TaskViewState> type at runtime.
 */
package ru.melrero.main.task

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

class ScreenStateTypeRef : TypeReference<ScreenState<TaskViewState>>()
