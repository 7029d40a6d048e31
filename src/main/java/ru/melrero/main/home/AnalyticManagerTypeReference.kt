/*
 * Kodein type token that captures the AnalyticManager type for generic dependency lookup.
 */
package ru.melrero.main.home

import org.kodein.di.TypeReference

import ru.melrero.api.analytics.AnalyticManager

class AnalyticManagerTypeReference : TypeReference<AnalyticManager>()
