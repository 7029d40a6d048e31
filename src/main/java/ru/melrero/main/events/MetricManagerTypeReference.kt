package ru.melrero.main.events

import org.kodein.di.TypeReference

import ru.melrero.api.metric.MetricManager

/**
 * Subclassing TypeReference keeps the MetricManager generic type, so Kodein can resolve it.
 */
class MetricManagerTypeReference :
    TypeReference<MetricManager>() {
}
