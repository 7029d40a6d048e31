/*
 * Kodein type token that captures the MetricManager type for generic dependency lookup.
 */
package ru.melrero.main.home

import org.kodein.di.TypeReference

import ru.melrero.api.metric.MetricManager

class MetricManagerTypeReference : TypeReference<MetricManager>()
