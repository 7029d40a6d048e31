/*
 * Kodein type reference that keeps AnalyticManager's full type for dependency lookups.
 */
package ru.melrero.main.profile.user

import org.kodein.di.TypeReference
import ru.melrero.api.analytics.AnalyticManager

internal class AnalyticManagerTypeReference: TypeReference<AnalyticManager>()
