/*
 * Subclassing TypeReference keeps AnalyticManager available as a Kodein type token.
 */
package ru.melrero.main.event

import org.kodein.di.TypeReference

import ru.melrero.api.analytics.AnalyticManager

private class AnalyticManagerType: TypeReference<AnalyticManager>()
