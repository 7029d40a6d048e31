/*
 * Kodein TypeReference that keeps the TargetedHelpApi type for dependency lookup.
 */
package ru.melrero.main.task

import org.kodein.di.TypeReference

import ru.melrero.api.TargetedHelpApi

class TargetedHelpApiTypeRef : TypeReference<TargetedHelpApi>()
