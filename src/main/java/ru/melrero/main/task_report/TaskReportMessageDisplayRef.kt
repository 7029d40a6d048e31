/*
 * A private Kodein TypeReference subclass that captures the MessageDisplay type token.
 */
package ru.melrero.main.task_report

import common.library.android.message.MessageDisplay

import org.kodein.di.TypeReference

private class TaskReportMessageDisplayRef : TypeReference<MessageDisplay>()
