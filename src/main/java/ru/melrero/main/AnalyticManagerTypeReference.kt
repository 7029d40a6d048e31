/*
 * Subclasses Kodein's TypeReference so the full AnalyticManager type is kept at runtime.
 */
package ru.melrero.main

import org.kodein.di.TypeReference

import ru.melrero.api.analytics.AnalyticManager

private class AnalyticManagerTypeReference : TypeReference<AnalyticManager>()
