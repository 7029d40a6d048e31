/*
 * Subclassing TypeReference keeps the MetricManager type available for Kodein dependency lookup.
 */
package ru.melrero.main.search

import org.kodein.di.TypeReference

import ru.melrero.api.metric.MetricManager

class MetricManagerTypeReference : TypeReference<MetricManager>()
