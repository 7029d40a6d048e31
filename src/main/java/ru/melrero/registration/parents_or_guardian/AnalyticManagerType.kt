/*
 * Subclasses Kodein's TypeReference so the AnalyticManager type is captured for dependency lookup.
 */
package ru.melrero.registration.parents_or_guardian

import org.kodein.di.TypeReference
import ru.melrero.api.analytics.AnalyticManager

class AnalyticManagerType : TypeReference<AnalyticManager>()
