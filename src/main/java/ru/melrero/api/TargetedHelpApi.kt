/*
 * Exposes the targeted help overview API through a single accessor.
 */
package ru.melrero.api

import ru.melrero.api.targeted_help.TargetedHelpOverviewApi

interface TargetedHelpApi {
    fun overview(): TargetedHelpOverviewApi
}
