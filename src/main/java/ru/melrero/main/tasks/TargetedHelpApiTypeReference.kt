/*
 * Kodein type token for TargetedHelpApi, so it can be bound and resolved by type.
 */
package ru.melrero.main.tasks

import org.kodein.di.TypeReference
import ru.melrero.api.TargetedHelpApi

internal class TargetedHelpApiTypeReference : TypeReference<TargetedHelpApi>()
