/*
 * Subclasses Kodein's TypeReference so the full MetricManager type is kept at runtime.
 */
package ru.melrero.main

import org.kodein.di.TypeReference

import ru.melrero.api.metric.MetricManager

private class MetricManagerTypeReference : TypeReference<MetricManager>()
