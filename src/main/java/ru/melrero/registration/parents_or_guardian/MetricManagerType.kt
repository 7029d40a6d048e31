/*
 * Subclasses Kodein's TypeReference so the MetricManager type is captured for dependency lookup.
 */
package ru.melrero.registration.parents_or_guardian

import org.kodein.di.TypeReference
import ru.melrero.api.metric.MetricManager

class MetricManagerType : TypeReference<MetricManager>()
