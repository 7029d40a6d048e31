/*
 * Captures the full TargetedHelpApi type as a Kodein TypeReference for dependency lookups.
 */
package ru.melrero.main.requests.organization

import org.kodein.di.TypeReference
import ru.melrero.api.TargetedHelpApi

class TargetedHelpApiType : TypeReference<TargetedHelpApi>()
