/*
 * Subclassing TypeReference keeps the AnalyticManager generic type, so Kodein can resolve it.
 */
package ru.melrero.main.events

import org.kodein.di.TypeReference

import ru.melrero.api.analytics.AnalyticManager

class AnalyticManagerTypeReference :
    TypeReference<AnalyticManager>() {
}
