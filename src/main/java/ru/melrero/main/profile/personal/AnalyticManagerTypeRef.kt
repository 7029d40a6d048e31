/*
 * Subclass of Kodein TypeReference that captures AnalyticManager as a type token.
 */
package ru.melrero.main.profile.personal

import org.kodein.di.TypeReference
import ru.melrero.api.analytics.AnalyticManager

class AnalyticManagerTypeRef : TypeReference<AnalyticManager>()
