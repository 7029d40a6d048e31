/*
 * A private Kodein TypeReference subclass that captures the AccountManager type token.
 */
package ru.melrero.main.task_report

import org.kodein.di.TypeReference

import ru.melrero.api.account.AccountManager

private class TaskReportAccountManagerRef : TypeReference<AccountManager>()
