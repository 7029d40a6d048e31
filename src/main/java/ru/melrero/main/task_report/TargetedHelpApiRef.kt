/*
 * Gives Kodein a type token for TargetedHelpApi, used to bind or retrieve it.
 */
package ru.melrero.main.task_report

import org.kodein.di.TypeReference

import ru.melrero.api.TargetedHelpApi

class TargetedHelpApiRef : TypeReference<TargetedHelpApi>()
