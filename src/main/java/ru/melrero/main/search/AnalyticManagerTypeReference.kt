/*
 * Subclassing TypeReference keeps the AnalyticManager type available for Kodein dependency lookup.
 */
package ru.melrero.main.search

import org.kodein.di.TypeReference

import ru.melrero.api.analytics.AnalyticManager

class AnalyticManagerTypeReference : TypeReference<AnalyticManager>()
